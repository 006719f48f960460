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
        activity.optionsPanel.setVisibility(View.INVISIBLE);
        activity.hideStickerPanel();
        activity.resetPanels();
        activity.hideEffectsPanel();
        activity.tabMode = 1;
        activity.tabPanel.setVisibility(View.INVISIBLE);
        activity.tabIcon.setColorFilter(activity.getResources().getColor(R.color.white));
        activity.itemList.setAdapter(activity.new ItemAdapter(activity.getApplicationContext(), activity.items));
        activity.filterTab.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.textTab.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.stickerTab.setBackgroundResource(R.drawable.bottomtab_focus_icon);
        // Each tap flips optionsLayout between shown and hidden. The panel icon is darkOrange
        // while the layout is shown and white while it is hidden.
        if (activity.optionsLayout.getVisibility() == View.INVISIBLE) {
            activity.optionsLayout.setVisibility(View.VISIBLE);
            activity.panelToggleIcon.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
            activity.getResources().getColor(R.color.darkOrange);
            return;
        }
        activity.optionsLayout.setVisibility(View.INVISIBLE);
        activity.panelToggleIcon.setColorFilter(activity.getResources().getColor(R.color.white));
        activity.getResources().getColor(R.color.white);
    }
}
