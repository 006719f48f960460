/*
 * Handles the redo button. It marks the tapped view in the second toolbar, asks drawView to redo,
 * and schedules a follow-up task for the same view.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * 清除点击listener
 */
class EraserRedoClickListener implements View.OnClickListener {
    /**
     * Supplies drawView, the handler and the toolbar selection method used on each click.
     */
    final EraserActivity activity;

    EraserRedoClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Highlights the tapped button's parent row in the second toolbar before redo runs.
        activity.setSecondToolSelected(v, true);
        activity.drawView.redo();
        // Runs DelayedHideRunnable 300 ms later on the activity's handler.
        activity.handler.postDelayed(new DelayedHideRunnable(this, v), 300L);
    }
}
