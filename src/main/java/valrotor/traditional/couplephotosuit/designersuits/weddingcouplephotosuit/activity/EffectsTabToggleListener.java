package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class EffectsTabToggleListener implements View.OnClickListener {

    final EffectsActivity activity;


    EffectsTabToggleListener(EffectsActivity activity) {
        this.activity = activity;
    }



    /**
     * Closes the other panels and switches to the sticker tab: tabMode becomes 1, a new
     * ItemAdapter is set over items, and the sticker tab gets the focus background.
     */
    @Override
    public void onClick(View view) {
        activity.hideAllPanels();
        activity.hidePanels();
        activity.hideEffectsPanel();
        activity.tabIndex = 1;
        activity.colorSubPanel.setVisibility(View.INVISIBLE);
        activity.toggleIcon.setColorFilter(activity.getResources().getColor(R.color.white));
        activity.effectGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.backgroundIds));
        activity.tab2Button.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.tab3Button.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.tab1Button.setBackgroundResource(R.drawable.bottomtab_focus_icon);
        // Each tap flips optionsLayout between shown and hidden. The panel icon is darkOrange
        // while the layout is shown and white while it is hidden.
        if (activity.fontSubPanel.getVisibility() == View.INVISIBLE) {
            activity.fontSubPanel.setVisibility(View.VISIBLE);
            activity.tabToggleIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.getResources().getColor(R.color.darkOrange);
            return;
        }
        activity.fontSubPanel.setVisibility(View.INVISIBLE);
        activity.tabToggleIcon.setColorFilter(activity.getResources().getColor(R.color.white));
        activity.getResources().getColor(R.color.white);
    }
}
