/*
 * Handles the brush button in the first toolbar. The highlight moves to its row, and the eraser
 * view is put in brush mode. All four mode flags are written on every click, so a flag left on by
 * another tool can't stay set alongside brushMode.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * 画笔点击listener
 */
class EraserBrushModeClickListener implements View.OnClickListener {
    final EraserActivity activity;

    EraserBrushModeClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setFirstToolSelected(v, true);

        // Brush tool: brushMode is on and setMode gets 1. Only the mode panel is shown.
        activity.drawView.autoEraseMode = false;
        activity.drawView.eraseMode = false;
        activity.drawView.handMode = false;
        activity.drawView.brushMode = true;
        activity.drawView.setMode(1);
        // Refreshes the cursor colours with true as the first argument; onCreate starts the view
        // with false, false.
        activity.drawView.updateCursorColors(true, false);

        activity.thresholdPanel.setVisibility(View.INVISIBLE);
        activity.modePanel.setVisibility(View.VISIBLE);
        activity.toolPanel.setVisibility(View.INVISIBLE);
    }
}
