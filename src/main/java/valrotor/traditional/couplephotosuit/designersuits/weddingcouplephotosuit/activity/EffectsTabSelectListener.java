package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class EffectsTabSelectListener implements View.OnClickListener {

    final EffectsActivity activity;


    EffectsTabSelectListener(EffectsActivity activity) {
        this.activity = activity;
    }
    /**
     * Switches to the sticker items without changing panel visibility. This sets the same tabMode
     * and tab backgrounds as EffectsTabToggleListener.
     */
    @Override
    public void onClick(View view) {
        activity.tabIndex = 1;
        activity.effectGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.backgroundIds));
        activity.tab1Button.setBackgroundResource(R.drawable.bottomtab_focus_icon);
        activity.tab2Button.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.tab3Button.setBackgroundResource(R.drawable.bottomtab_icon);
    }
}
