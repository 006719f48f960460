/*
 * Hides the exit panel of EffectsActivity and then finishes the activity. EffectsHideClickListener
 * only hides the panel and keeps the activity open.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class EffectsCloseClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    EffectsCloseClickListener(EffectsActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        activity.exitPanel.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
