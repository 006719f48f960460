/*
 * Returns the eraser screen to hand mode when tapped. The tapped view becomes the chosen first
 * tool, handMode is the only drawView flag left set, and the cursor colours are refreshed with
 * both arguments false.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * 默认点击listener
 */
class EraserHandModeClickListener implements View.OnClickListener {
    /**
     * The activity whose drawView and panel fields the click writes; it is fixed at construction.
     */
    final EraserActivity activity;

    EraserHandModeClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setFirstToolSelected(v, true);

        // Back to the hand mode set in onCreate. setMode is not called, so the last mode number
        // stays. All three panels are hidden.
        activity.drawView.autoEraseMode = false;
        activity.drawView.eraseMode = false;
        activity.drawView.handMode = true;
        activity.drawView.brushMode = false;
        activity.drawView.updateCursorColors(false, false);

        activity.thresholdPanel.setVisibility(View.INVISIBLE);
        activity.modePanel.setVisibility(View.INVISIBLE);
        activity.toolPanel.setVisibility(View.INVISIBLE);
    }
}
