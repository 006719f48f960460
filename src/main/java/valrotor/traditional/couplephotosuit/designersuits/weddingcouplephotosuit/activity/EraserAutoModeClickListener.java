/*
 * Switches the eraser screen to its automatic tool when tapped. The tapped view becomes the chosen
 * first tool, every other drawView mode flag is cleared so only autoEraseMode stays set, the
 * cursor colours are refreshed, and the option panels are swapped.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * 复原点击listener
 */
class EraserAutoModeClickListener implements View.OnClickListener {
    /**
     * The activity whose drawView and panels each click changes; it is set once in the
     * constructor.
     */
    final EraserActivity activity;

    EraserAutoModeClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setFirstToolSelected(v, true);

        // Auto tool: autoEraseMode is on and setMode gets 2. Erase uses 0 and brush uses 1.
        // Threshold and mode panels are shown, and the tool panel is hidden.
        activity.drawView.autoEraseMode = true;
        // All four flags are written on every click, so the previous tool's flag is cleared
        // whichever tool it was.
        activity.drawView.eraseMode = false;
        activity.drawView.handMode = false;
        activity.drawView.brushMode = false;
        activity.drawView.setMode(2);
        activity.drawView.updateCursorColors(false, true);

        activity.thresholdPanel.setVisibility(View.VISIBLE);
        activity.modePanel.setVisibility(View.VISIBLE);
        activity.toolPanel.setVisibility(View.INVISIBLE);
    }
}
