package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class EffectsPanelToggleListener implements View.OnClickListener {

    final EffectsActivity activity;


    EffectsPanelToggleListener(EffectsActivity activity) {
        this.activity = activity;
    }


    /**
     * Closes every other panel first so only the sticker strip can show, then toggles that strip.
     * The icon is darkOrange while the strip is shown and white while it is hidden.
     */
    @Override
    public void onClick(View v) {
        activity.resetPanels();
        activity.hideStickerPanel();
        activity.hideEffectsPanel();
        activity.optionsLayout.setVisibility(View.INVISIBLE);
        activity.tabPanel.setVisibility(View.INVISIBLE);
        activity.optionsPanel.setVisibility(View.INVISIBLE);
        if (activity.stickerScroll.getVisibility() == View.INVISIBLE) {
            activity.scrollToggleIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.stickerScroll.setVisibility(View.VISIBLE);
        } else {
            activity.scrollToggleIcon.setColorFilter(activity.getResources().getColor(R.color.white));
            activity.stickerScroll.setVisibility(View.INVISIBLE);
        }
    }
}
