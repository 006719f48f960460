/*
 * Dismisses the exit panel of EffectsActivity without leaving it, so editing goes on.
 * EffectsCloseClickListener also finishes the activity.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class EffectsHideClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    EffectsHideClickListener(EffectsActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        activity.exitPanel.setVisibility(View.INVISIBLE);
    }
}
