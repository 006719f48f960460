/*
 * Handles the sticker tab inside the sticker panel. It points the grid at stickerIds, gives the
 * sticker tab the focus background and gives the caps and jewellary tabs the plain one.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class EffectsStickerTabClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    EffectsStickerTabClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
    /**
     * Switches to the sticker items without changing panel visibility. This sets the same tabIndex
     * and tab backgrounds as EffectsStickerToolClickListener.
     */
    @Override
    public void onClick(View view) {
        // This must stay paired with stickerIds in the adapter below, because item taps pass
        // tabIndex on to choose the set.
        activity.tabIndex = 1;
        activity.stickerGrid.setAdapter(activity.new EffectsGridAdapter(activity.getApplicationContext(), activity.stickerIds));
        activity.stickerTabButton.setBackgroundResource(R.drawable.bottomtab_focus_icon);
        activity.capsTabButton.setBackgroundResource(R.drawable.bottomtab_icon);
        activity.jewellaryTabButton.setBackgroundResource(R.drawable.bottomtab_icon);
    }
}
