/*
 * Handles EffectsActivity's sticker tool button. Every click resets the sticker tab and the
 * text-art state before the sticker panel opens or closes, so the panel always reopens on the
 * sticker items.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class EffectsStickerToolClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    EffectsStickerToolClickListener(EffectsActivity activity) {
        this.activity = activity;
    }



    /**
     * Closes the other panels and switches to the sticker tab: tabIndex becomes 1, a new
     * EffectsGridAdapter is set over stickerIds, and the sticker tab gets the focus background.
     */
    @Override
    public void onClick(View view) {
        // All three hide calls run on every click, whether the panel then opens or closes.
        activity.hideAllPanels();
        activity.hidePanels();
        activity.hideEffectsPanel();
        activity.tabIndex = 1;
        activity.textArtPanel.setVisibility(View.INVISIBLE);
        // textArtToolIcon is set to white on every click, whichever way the toggle goes.
        activity.textArtToolIcon.setColorFilter(activity.getResources().getColor(R.color.white));
        // The adapter is rebuilt even when the click closes the panel.
        activity.stickerGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.stickerIds));
        activity.capsTabButton.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.jewellaryTabButton.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.stickerTabButton.setBackgroundResource(R.drawable.bottomtab_focus_icon);
        // Each tap flips stickerPanel between shown and hidden. The tool icon is darkOrange
        // while the layout is shown and white while it is hidden.
        if (activity.stickerPanel.getVisibility() == View.INVISIBLE) {
            activity.stickerPanel.setVisibility(View.VISIBLE);
            activity.stickerToolIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            // The early return means the closing lines below run for any state other than
            // INVISIBLE. A GONE panel also ends INVISIBLE.
            return;
        }
        activity.stickerPanel.setVisibility(View.INVISIBLE);
        activity.stickerToolIcon.setColorFilter(activity.getResources().getColor(R.color.white));
    }
}
