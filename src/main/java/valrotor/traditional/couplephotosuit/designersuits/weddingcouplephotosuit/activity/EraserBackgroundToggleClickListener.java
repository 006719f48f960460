/*
 * Switches the eraser screen's backdrop between a checkered and a blue drawable on each click,
 * tracked by the activity's backgroundShown flag. The clicked button's row in the second toolbar
 * is highlighted at once. A posted EraserDeselectRunnable clears that highlight 300 ms later, so
 * the row only flashes.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * 背景切换点击listener
 */
class EraserBackgroundToggleClickListener implements View.OnClickListener {
    final EraserActivity activity;

    EraserBackgroundToggleClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setSecondToolSelected(v, true);
        activity.handler.postDelayed(new EraserDeselectRunnable(this, v), 300L);
        if (activity.backgroundShown) {
            activity.backgroundShown = false;
            activity.backgroundLayout.setBackgroundResource(R.drawable.bg_squares);
        } else {
            activity.backgroundShown = true;
            activity.backgroundLayout.setBackgroundResource(R.drawable.bg_blue);
        }
    }
}
