/*
 * Handles the undo button. The tapped view is marked in the second toolbar and drawView undoes a
 * step. An EraserUndoDeselectRunnable later clears the mark, so the selection lasts only briefly.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class EraserUndoClickListener implements View.OnClickListener {
    /**
     * EraserUndoDeselectRunnable reads this field through its owner, so the runnable reaches the
     * activity only through the listener.
     */
    final EraserActivity activity;

    EraserUndoClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setSecondToolSelected(view, true);
        this.activity.drawView.undo();
        // After 300 ms, the posted runnable runs on the activity's handler with this click's view.
        this.activity.handler.postDelayed(new EraserUndoDeselectRunnable(this, view), 300);
    }
}
