package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * 复原点击listener
 */
class EraserRestoreClickListener implements View.OnClickListener {
    final EraserActivity activity;

    EraserRestoreClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setFirstToolSelected(v, true);

        // Restore tool: the move flag is on and setMode gets 2. Erase uses 0 and brush uses 1.
        // Restore and mode panels are shown, and the tool panel is hidden.
        activity.drawView.autoEraseMode = true;
        activity.drawView.pathMode = false;
        activity.drawView.zoomEnabled = false;
        activity.drawView.touchEnabled = false;
        activity.drawView.setMode(2);
        activity.drawView.updateCursorColors(false, true);

        activity.restorePanel.setVisibility(View.VISIBLE);
        activity.modePanel.setVisibility(View.VISIBLE);
        activity.toolPanel.setVisibility(View.INVISIBLE);
    }
}
