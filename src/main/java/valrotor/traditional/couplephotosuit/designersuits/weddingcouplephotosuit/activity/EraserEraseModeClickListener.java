package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * 橡皮擦点击listener
 */
class EraserEraseModeClickListener implements View.OnClickListener {
    final EraserActivity activity;

    EraserEraseModeClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setFirstToolSelected(v, true);

        // Erase tool: the zoom flag is on and setMode gets 0. Mode and tool panels are shown, and
        // the restore panel is hidden.
        activity.drawView.autoEraseMode = false;
        activity.drawView.pathMode = true;
        activity.drawView.zoomEnabled = false;
        activity.drawView.touchEnabled = false;
        activity.drawView.setMode(0);
        activity.drawView.updateCursorColors(true, false);

        activity.restorePanel.setVisibility(View.INVISIBLE);
        activity.modePanel.setVisibility(View.VISIBLE);
        activity.toolPanel.setVisibility(View.VISIBLE);
    }
}
