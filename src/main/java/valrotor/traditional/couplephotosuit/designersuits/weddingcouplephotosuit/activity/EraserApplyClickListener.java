package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class EraserApplyClickListener implements View.OnClickListener {

    final EraserActivity activity;


    EraserApplyClickListener(EraserActivity activity) {
        this.activity = activity;
    }


    /**
     * Hides the help panel and then leaves the eraser. The hide listener only hides the panel.
     */
    @Override
    public void onClick(View view) {
        activity.helpPanel.setVisibility(android.view.View.INVISIBLE);
        EraserActivity.callSuperOnBackPressed(activity);
    }
}
