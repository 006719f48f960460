/*
 * Works on EffectsActivity's shared fields. activeItem is the selected item whose controls get
 * hidden, while textArtGrid and textArtPanel are the grid this listener rebuilds and the panel it
 * flips. textArtToolIcon shows the state: white_op50 when open and transparent_gray when closed.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Opens or closes the text-art panel. Before that it clears any sticker selection and closes the
 * other panels, so only this panel can be open.
 */
class EffectsTextArtToolClickListener implements View.OnClickListener {
    final EffectsActivity activity;

    @Override
    public void onClick(View view) {
        activity.stylePanel.setVisibility(View.INVISIBLE);
        // The icon resets run before the toggle, so the tint set at the end is the one that stays.
        activity.resetTextIcons();
        activity.hideEffectsPanel();
        activity.resetMainIcons();

        // activeItem is null when nothing is selected; then only the panels and icons change.
        if (activity.activeItem != null) {
            activity.activeItem.setControlItemsHidden(true);
        }
        activity.stickerPanel.setVisibility(View.INVISIBLE);
        // The text-art grid gets a new adapter over textArtIds each time.
        activity.textArtGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.textArtIds));
        activity.stickerToolIcon.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        // The panel reopens only from the exact state the else branch sets. A GONE panel is just
        // set to that hidden state.
        if (activity.textArtPanel.getVisibility() == View.INVISIBLE) {
            activity.textArtPanel.setVisibility(View.VISIBLE);
            activity.textArtToolIcon.setColorFilter(activity.getResources().getColor(R.color.white_op50));
        } else {
            activity.textArtPanel.setVisibility(View.INVISIBLE);
            activity.textArtToolIcon.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        }
    }

    EffectsTextArtToolClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
