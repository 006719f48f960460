/*
 * Handles the text size button of the effects screen. Every click first closes all panels and
 * resets the text icons. Without an active text item it shows a toast and stops. Otherwise it
 * opens or closes the size and shadow seek bars together and tints the size icon and label
 * darkOrange when they open.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Toggles textSizeSeek together with textShadowSeek. Both are always shown or hidden as a pair.
 */
class ToggleSizeSeekClickListener implements View.OnClickListener {
    /**
     * The effects screen whose seek bars, icons and activeItem the click uses.
     */
    final EffectsActivity activity;


     ToggleSizeSeekClickListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // These calls run before the null check, so a rejected click still closes the other
        // panels.
        activity.hideAllPanels();
        activity.resetTextIcons();
        if (activity.activeItem == null) {
            Toast.makeText(activity,"Please add text" , Toast.LENGTH_SHORT).show();
            // Logs how many children canvasLayout has when there is no text item.
            System.out.println(""+ EffectsActivity.canvasLayout.getChildCount());
            return;
        }
        // Only INVISIBLE opens the pair. A GONE textSizeSeek takes the else branch and stays hidden.
        if (activity.textSizeSeek.getVisibility() == View.INVISIBLE) {
            // Icon and label are tinted only when the bars open. On closing, this listener leaves
            // their colour unchanged.
            activity.sizeIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.sizeLabel.setTextColor(activity.getResources().getColor(R.color.darkOrange));
            activity.textSizeSeek.setVisibility(View.VISIBLE);
            activity.textShadowSeek.setVisibility(View.VISIBLE);
        }else {
            // Both bars are hidden in the same branch, so this listener never leaves one shown
            // without the other.
            activity.textSizeSeek.setVisibility(View.INVISIBLE);
            activity.textShadowSeek.setVisibility(View.INVISIBLE);

        }

    }
}
