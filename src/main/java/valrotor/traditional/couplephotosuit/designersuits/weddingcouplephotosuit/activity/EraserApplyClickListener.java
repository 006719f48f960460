package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class EraserApplyClickListener implements View.OnClickListener {

    final EraserActivity activity;


    EraserApplyClickListener(EraserActivity activity) {
        this.activity = activity;
    }


    /**
     * Hides the help panel and then calls resetEraser. The hide listener skips the reset.
     */
    @Override
    public void onClick(View view) {
        activity.helpPanel.setVisibility(android.view.View.INVISIBLE);
        EraserActivity.callSuperOnBackPressed(activity);
    }
}
