/*
 * Click handler for the colour button. It closes the other panels, then toggles colorPanel for the
 * active text item. It turns the colour icon and label orange when the panel opens; with no active
 * item it only shows a toast.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class ToggleColorPanelClickListener implements View.OnClickListener {
    final EffectsActivity activity;


    ToggleColorPanelClickListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAllPanels();
        activity.resetTextIcons();
        // hideAllPanels and resetTextIcons run before this check, so a rejected click still
        // closes the other panels.
        if (activity.activeItem == null) {
            Toast.makeText(activity,"Please add text" , Toast.LENGTH_SHORT).show();
            return;
        }


        // Any state other than INVISIBLE, GONE included, takes the else branch and makes the panel
        // INVISIBLE.
        if (activity.colorPanel.getVisibility() == View.INVISIBLE) {
            activity.colorIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.colorLabel.setTextColor(activity.getResources().getColor(R.color.darkOrange));
            activity.colorPanel.setVisibility(View.VISIBLE);

        } else {
            activity.colorPanel.setVisibility(View.INVISIBLE);

        }


    }
}
