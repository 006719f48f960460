/*
 * Unlocks the crop frame's aspect ratio so its sides can be sized apart. FixedAspectClickListener
 * locks it again.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class FreeAspectClickListener implements View.OnClickListener {

    final CoupleActivity activity;


    FreeAspectClickListener(CoupleActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(false);
    }
}
