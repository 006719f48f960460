/*
 * Click handler for the align button. After closing the other panels and resetting the text icons,
 * it flips alignPanel between visible and invisible. It turns the align icon and label orange when
 * the panel opens.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Toggles alignPanel for the current text item. Nothing opens until text has been added.
 */
class ToggleAlignPanelClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    ToggleAlignPanelClickListener( EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAllPanels();
        activity.resetTextIcons();
        // The check runs after hideAllPanels, so a rejected click still closes the other panels.
        // It also prints the canvas's child count before returning.
        if (activity.activeItem == null) {
            Toast.makeText(activity,"Please add text" , Toast.LENGTH_SHORT).show();
            System.out.println(""+ EffectsActivity.canvasLayout.getChildCount());
            return;
        }

        // A panel in the GONE state matches neither branch, so the click leaves it unchanged.
        if (activity.alignPanel.getVisibility() == View.INVISIBLE) {
            activity.alignPanel.setVisibility(View.VISIBLE);
            activity.alignIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.alignLabel.setTextColor(activity.getResources().getColor(R.color.darkOrange));
        } else if (activity.alignPanel.getVisibility() == View.VISIBLE) {

            activity.alignPanel.setVisibility(View.INVISIBLE);

        }
    }
}
