package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Selects effects tab 2. EffectsItemClickListener reads currentTab to pick the effect set.
 */
class EffectsTab2ClickListener implements View.OnClickListener {
    final EffectsActivity activity;

    @Override
    public void onClick(View view) {
        activity.tabIndex = 2;
        // A new adapter is built on every click. The selected tab gets ic_cast and the other two
        // get ic_view_quilt.
        activity.effectGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.stickerIds));
        activity.tab2Button.setBackgroundResource(R.drawable.ic_cast);
        activity.tab1Button.setBackgroundResource(R.drawable.ic_view_quilt);
        activity.tab3Button.setBackgroundResource(R.drawable.ic_view_quilt);
    }

    EffectsTab2ClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
