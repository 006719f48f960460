/*
 * When run, reaches the activity through the EraserRedoClickListener's activity field and calls
 * setSecondToolSelected with the stored view and false.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class DelayedHideRunnable implements Runnable {
    final EraserRedoClickListener parent;
    final View view;

    DelayedHideRunnable(EraserRedoClickListener clearClickListener, View view) {
        this.parent = clearClickListener;
        this.view = view;
    }

    @Override
    public void run() {
        this.parent.activity.setSecondToolSelected(this.view, false);
    }
}
