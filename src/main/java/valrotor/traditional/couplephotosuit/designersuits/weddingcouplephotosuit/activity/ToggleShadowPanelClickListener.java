/*
 * Handles the shadow button of the text effects screen. It closes all panels and resets the text
 * icons, then refuses with a toast when no text item is active. Otherwise it flips shadowPanel and
 * tints the shadow icon and label darkOrange when opening.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Toggles shadowPanel for the current text item. Nothing opens until text has been added.
 */
class ToggleShadowPanelClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    ToggleShadowPanelClickListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // These calls run before the null check, so a rejected click still closes the other
        // panels.
        activity.hideAllPanels();
        activity.resetTextIcons();
        // With no activeItem the click ends right after the toast, so shadowPanel's visibility is
        // not touched by this listener.
        if (activity.activeItem == null) {
            Toast.makeText(activity,"Please add text" , Toast.LENGTH_SHORT).show();
            return;
        }

        // Only INVISIBLE opens the panel. A GONE panel goes to the else branch and is set
        // INVISIBLE.
        if (activity.shadowPanel.getVisibility() == View.INVISIBLE) {


            // The orange tint is written only on opening. resetTextIcons above runs first on every
            // click, before any tint is applied.
            activity.shadowIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.shadowLabel.setTextColor(activity.getResources().getColor(R.color.darkOrange));
            activity.shadowPanel.setVisibility(View.VISIBLE);

        } else {
            // Hiding leaves shadowIcon and shadowLabel with the tint they already had.
            activity.shadowPanel.setVisibility(View.INVISIBLE);

        }

    }
}
