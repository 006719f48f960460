/*
 * Clears the second-toolbar highlight for one button when run. The background toggle posts it 300
 * ms after a click, and it reaches the activity through that listener.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * deselect Runnable
 */
class EraserDeselectRunnable implements Runnable {
    final EraserBackgroundToggleClickListener owner;
    final View view;

    EraserDeselectRunnable(EraserBackgroundToggleClickListener eraserBackgroundToggleClickListener, View view) {
        this.owner = eraserBackgroundToggleClickListener;
        this.view = view;
    }

    @Override
    public void run() {
        this.owner.activity.setSecondToolSelected(this.view, false);
    }
}
