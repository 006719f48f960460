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

        // Erase tool: eraseMode is on and setMode gets 0. Mode and tool panels are shown, and
        // the threshold panel is hidden.
        activity.drawView.autoEraseMode = false;
        activity.drawView.eraseMode = true;
        activity.drawView.handMode = false;
        activity.drawView.brushMode = false;
        activity.drawView.setMode(0);
        activity.drawView.updateCursorColors(true, false);

        activity.thresholdPanel.setVisibility(View.INVISIBLE);
        activity.modePanel.setVisibility(View.VISIBLE);
        activity.toolPanel.setVisibility(View.VISIBLE);
    }
}
