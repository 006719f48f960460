/*
 * Clears the second-toolbar selection on one view after the undo listener's delay. It holds the
 * listener rather than the activity.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class EraserUndoDeselectRunnable implements Runnable {

    final EraserUndoClickListener owner;
    /**
     * This is the view the click selected, so the mark that gets cleared is the same one.
     */
    final View view;


    EraserUndoDeselectRunnable(EraserUndoClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }



    /**
     * Runs later and calls setSecondToolSelected with false for this view on the listener's
     * activity.
     */
    @Override
    public void run() {
        owner.activity.setSecondToolSelected(view, false);
    }
}
