/*
 * Locks the crop frame of the CoupleActivity crop view to a fixed aspect ratio.
 * FreeAspectClickListener turns the lock off again.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class FixedAspectClickListener implements View.OnClickListener {

    final CoupleActivity activity;

    FixedAspectClickListener(CoupleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropImageView.setFixedAspectRatio(true);
    }
}
