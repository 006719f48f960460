/*
 * Handles the tone tool button of the couple editor. It calls applyColorFilters, hides the right
 * and left toolbars and the sticker, background and colour scrolls, and then flips bottomToolbar
 * and retints toneToolView to match. The man and woman tone listeners hide this same bottomToolbar
 * on every accepted click.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

 /**
  * Toggles bottomToolbar. The other toolbars and scroll panels are hidden first, so only this one
  * can be showing afterwards.
  */
 class ToneToolClickListener implements View.OnClickListener {
    /**
     * The editor activity, fixed at construction.
     */
    final CoupleActivity activity;


    ToneToolClickListener(CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // This runs before the tint below, so toneToolView's tint is the last one written during
        // this click.
        activity.applyColorFilters();
        activity.rightToolbar.setVisibility(View.INVISIBLE);
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.backgroundScroll.setVisibility(View.INVISIBLE);
        activity.leftToolbar.setVisibility(View.INVISIBLE);
        // colorScroll is closed too, so a colour strip opened by the man or woman listener does
        // not stay open next to bottomToolbar.
        activity.colorScroll.setVisibility(View.INVISIBLE);

        // Only INVISIBLE counts as hidden. A GONE toolbar takes the else branch and stays hidden.
        // toneToolView's tint follows the state.
        if(activity.bottomToolbar.getVisibility()==View.INVISIBLE){
            activity.bottomToolbar.setVisibility(View.VISIBLE);
            activity.toneToolView.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
        }else{
            activity.bottomToolbar.setVisibility(View.INVISIBLE);
            activity.toneToolView.setColorFilter(activity.getResources().getColor(R.color.ivory));
        }
    }
}
