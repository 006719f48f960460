package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * 默认点击listener
 */
class EraserDefaultModeClickListener implements View.OnClickListener {
    final EraserActivity activity;

    EraserDefaultModeClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setFirstToolSelected(v, true);

        // Back to the hand mode set in onCreate. setMode is not called, so the last mode number
        // stays. All three panels are hidden.
        activity.drawView.autoEraseMode = false;
        activity.drawView.pathMode = false;
        activity.drawView.zoomEnabled = true;
        activity.drawView.touchEnabled = false;
        activity.drawView.updateCursorColors(false, false);

        activity.restorePanel.setVisibility(View.INVISIBLE);
        activity.modePanel.setVisibility(View.INVISIBLE);
        activity.toolPanel.setVisibility(View.INVISIBLE);
    }
}
