package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Selects effects tab 3. EffectsItemClickListener reads currentTab to pick the effect set.
 */
class EffectsTab3ClickListener implements View.OnClickListener {
    final EffectsActivity activity;

    @Override
    public void onClick(View view) {
        activity.tabIndex = 3;
        // A new adapter is built on every click. The selected tab gets ic_cast and the other two
        // get ic_view_quilt.
        activity.effectGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.frameIds));
        activity.tab3Button.setBackgroundResource(R.drawable.ic_cast);
        activity.tab1Button.setBackgroundResource(R.drawable.ic_view_quilt);
        activity.tab2Button.setBackgroundResource(R.drawable.ic_view_quilt);
    }

    EffectsTab3ClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
