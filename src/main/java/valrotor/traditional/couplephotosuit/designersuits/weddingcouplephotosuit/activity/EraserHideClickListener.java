package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class EraserHideClickListener implements View.OnClickListener {

    final EraserActivity activity;


    EraserHideClickListener(EraserActivity activity) {
        this.activity = activity;
    }


    /**
     * Only hides the help panel. EraserApplyClickListener also leaves the eraser.
     */
    @Override
    public void onClick(View view) {
        activity.helpPanel.setVisibility(android.view.View.INVISIBLE);
    }
}
