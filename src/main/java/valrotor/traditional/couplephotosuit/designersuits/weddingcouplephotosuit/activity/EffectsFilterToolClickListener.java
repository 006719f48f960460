/*
 * Handles the filter tool button of EffectsActivity. Besides the activity's own hide calls, it
 * hides the sticker and text-art panels directly before flipping effectsScroll.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class EffectsFilterToolClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    EffectsFilterToolClickListener(EffectsActivity activity) {
        this.activity = activity;
    }


    /**
     * Closes every other panel first so only the filter strip can show, then toggles that strip.
     * The icon is darkOrange while the strip is shown and white while it is hidden.
     */
    @Override
    public void onClick(View v) {
        // Both hide calls run on every click, whether the strip then opens or closes.
        activity.hidePanels();
        activity.hideAllPanels();
        activity.stickerPanel.setVisibility(View.INVISIBLE);
        activity.textArtPanel.setVisibility(View.INVISIBLE);
        // Only INVISIBLE counts as closed, so a GONE strip becomes INVISIBLE on the first click
        // and shows on the second.
        if (activity.effectsScroll.getVisibility() == View.INVISIBLE) {
            activity.filterToolIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.effectsScroll.setVisibility(View.VISIBLE);
        } else {
            activity.filterToolIcon.setColorFilter(activity.getResources().getColor(R.color.white));
            activity.effectsScroll.setVisibility(View.INVISIBLE);
        }
    }
}
