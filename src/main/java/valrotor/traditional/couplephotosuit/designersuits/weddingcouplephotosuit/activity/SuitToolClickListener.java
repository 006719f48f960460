/*
 * Handles the sticker tool button of the couple editor. Each click runs applyColorFilters, closes
 * the background scroll, the three toolbars and the colour scroll, and then opens or closes
 * stickerScroll. Successive clicks alternate between open and closed as long as nothing else
 * changes the panel in between.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * 贴图点击listener
 */
class SuitToolClickListener implements View.OnClickListener {
    /**
     * The editor activity; its fields are read on every click and never replaced here.
     */
    final CoupleActivity activity;

    SuitToolClickListener(CoupleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every other panel is hidden first, so at most the sticker scroll is visible afterwards.
        activity.applyColorFilters();
        activity.backgroundScroll.setVisibility(View.INVISIBLE);
        activity.leftToolbar.setVisibility(View.INVISIBLE);
        activity.rightToolbar.setVisibility(View.INVISIBLE);
        activity.bottomToolbar.setVisibility(View.INVISIBLE);
        activity.colorScroll.setVisibility(View.INVISIBLE);
        // Toggles the sticker scroll. The suitToolView tint shows its state: select colour when
        // open, text colour when closed.
        if (activity.stickerScroll.getVisibility() == View.INVISIBLE) {
            activity.stickerScroll.setVisibility(View.VISIBLE);
            activity.suitToolView.setColorFilter(activity.getResources()
                    .getColor(R.color.bottom_toolbar_select_color));
        } else {
            activity.stickerScroll.setVisibility(View.INVISIBLE);
            activity.suitToolView.setColorFilter(activity.getResources()
                    .getColor(R.color.bottom_toolbar_text_color));
        }
    }
}
