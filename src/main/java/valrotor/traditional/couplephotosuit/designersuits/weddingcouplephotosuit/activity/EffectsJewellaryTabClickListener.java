/*
 * Switches EffectsActivity's sticker grid to the jewellary items and marks the jewellary tab. It
 * leaves every panel's visibility as it is.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Selects the jewellary tab, 3. EffectsStickerItemClickListener reads tabIndex to pick the sticker set.
 */
class EffectsJewellaryTabClickListener implements View.OnClickListener {
    final EffectsActivity activity;

    @Override
    public void onClick(View view) {
        // This must stay paired with jewellaryIds in the adapter below, because item taps pass
        // tabIndex on to choose the set.
        activity.tabIndex = 3;
        // A new adapter is built on every click. The selected tab gets ic_cast and the other two
        // get ic_view_quilt.
        activity.stickerGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.jewellaryIds));
        activity.jewellaryTabButton.setBackgroundResource(R.drawable.ic_cast);
        activity.stickerTabButton.setBackgroundResource(R.drawable.ic_view_quilt);
        activity.capsTabButton.setBackgroundResource(R.drawable.ic_view_quilt);
    }

    EffectsJewellaryTabClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
