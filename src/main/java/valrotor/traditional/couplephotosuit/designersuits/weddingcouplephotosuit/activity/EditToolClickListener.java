/*
 * Opens or closes CoupleActivity's right toolbar. Every click first hides the left and bottom
 * toolbars and the sticker, background and colour scrolls, so the right toolbar is the only panel
 * that can be left open.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

 /**
  * Toggles rightToolbar. backgroundScroll is hidden on every click, whichever way the toggle goes.
  */
 class EditToolClickListener implements View.OnClickListener {
    final CoupleActivity activity;


     EditToolClickListener(CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // applyColorFilters runs on every click, whether the toolbar then opens or closes, and
        // before any panel changes.
        activity.applyColorFilters();
        activity.leftToolbar.setVisibility(View.INVISIBLE);
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.backgroundScroll.setVisibility(View.INVISIBLE);
        // Nothing in this listener shows bottomToolbar again.
        activity.bottomToolbar.setVisibility(View.INVISIBLE);
        activity.colorScroll.setVisibility(View.INVISIBLE);

        // Only INVISIBLE counts as hidden, so a GONE toolbar stays hidden. editToolView's tint
        // follows the state.
        if(activity.rightToolbar.getVisibility()==View.INVISIBLE){
            activity.rightToolbar.setVisibility(View.VISIBLE);
            activity.editToolView.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
        }else{
            activity.editToolView.setColorFilter(activity.getResources().getColor(R.color.ivory));
            activity.rightToolbar.setVisibility(View.INVISIBLE);
        }
    }
}
