package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Opens or closes the toggle panel. Before that it clears any sticker selection and closes the
 * other panels, so only this panel can be open.
 */
class EffectsToggleClickListener implements View.OnClickListener {
    final EffectsActivity activity;

    @Override
    public void onClick(View view) {
        activity.stylePanel.setVisibility(View.INVISIBLE);
        activity.resetTextIcons();
        activity.hideEffectsPanel();
        activity.resetMainIcons();

        if (activity.activeItem != null) {
            activity.activeItem.setControlItemsHidden(true);
        }
        activity.fontSubPanel.setVisibility(View.INVISIBLE);
        // The styles list is reset to tab 1 items each time, whatever tab was shown before.
        activity.styleGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.effectIds));
        activity.tabToggleIcon.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        // The panel reopens only from the exact state the else branch sets. A GONE panel is just
        // set to that hidden state.
        if (activity.colorSubPanel.getVisibility() == View.INVISIBLE) {
            activity.colorSubPanel.setVisibility(View.VISIBLE);
            activity.toggleIcon.setColorFilter(activity.getResources().getColor(R.color.white_op50));
        } else {
            activity.colorSubPanel.setVisibility(View.INVISIBLE);
            activity.toggleIcon.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        }
    }

    EffectsToggleClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
