/*
 * Opens the font panel for the current text item after closing the other panels. With no active
 * item it shows a toast and opens nothing.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class ShowFontPanelClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    ShowFontPanelClickListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideAllPanels();
        activity.resetTextIcons();
        if (activity.activeItem == null) {
            Toast.makeText(activity,"Please add text" , Toast.LENGTH_SHORT).show();
            return;
        }

        // The icon and label turn orange only when the panel was hidden. Either way the panel is
        // then made visible, so, unlike the align and colour handlers, this handler never closes
        // it.
        if (activity.fontPanel.getVisibility() == View.INVISIBLE) {


            activity.fontIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.fontLabel.setTextColor(activity.getResources().getColor(R.color.darkOrange));

        }
        activity.fontPanel.setVisibility(View.VISIBLE);
    }
}
