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
        activity.tabMode = 1;
        activity.itemList.setAdapter(activity.new ItemAdapter(activity.getApplicationContext(), activity.items));
        activity.stickerTab.setBackgroundResource(R.drawable.bottomtab_focus_icon);
        activity.filterTab.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.textTab.setBackgroundResource(R.drawable.bottomtab_icon);
    }
}
