/*
 * Handles the scene tool button of the couple editor. Each click runs applyColorFilters, closes
 * every other panel, and then flips backgroundScroll and retints sceneToolView to match. The
 * listener keeps no state of its own: it only reads and writes the editor's fields.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Opens or closes the background scroll panel. It first hides the sticker and color scrolls and
 * all toolbars, so only this panel can be open.
 */
class SceneToolClickListener implements View.OnClickListener {
    /**
     * The editor whose panel fields this listener reads and writes; it is set once in the
     * constructor.
     */
    final CoupleActivity activity;

    @Override
    public void onClick(View view) {
        // applyColorFilters runs before the tint below, so sceneToolView's tint is the last one
        // written during this click.
        activity.applyColorFilters();
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.leftToolbar.setVisibility(View.INVISIBLE);
        activity.rightToolbar.setVisibility(View.INVISIBLE);
        activity.bottomToolbar.setVisibility(View.INVISIBLE);
        activity.colorScroll.setVisibility(View.INVISIBLE);
        // Only INVISIBLE reopens the panel. A GONE panel is not INVISIBLE, so it takes the else
        // branch and is set INVISIBLE rather than shown.
        if (activity.backgroundScroll.getVisibility() == View.INVISIBLE) {
            activity.backgroundScroll.setVisibility(View.VISIBLE);
            // The scene tool is tinted white_op50 while the panel is open and transparent_gray
            // while it is closed, so the tint shows the panel state.
            activity.sceneToolView.setColorFilter(activity.getResources().getColor(R.color.white_op50));
        } else {
            activity.backgroundScroll.setVisibility(View.INVISIBLE);
            activity.sceneToolView.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        }
    }

    SceneToolClickListener(CoupleActivity activity) {
        this.activity = activity;
    }
}
