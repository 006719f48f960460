/*
 * Handles the photo tool button in the couple editor. Each click runs applyColorFilters first and
 * then closes the right and bottom toolbars and the sticker, background and colour scrolls. Only
 * after that does it flip leftToolbar and retint photoToolView. All state lives in the activity's
 * fields, so this listener keeps nothing between clicks.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Toggles leftToolbar. The other toolbars and scroll panels are hidden first, so only this one can
 * be showing afterwards.
 */
class PhotoToolClickListener implements View.OnClickListener {
    final CoupleActivity activity;


    PhotoToolClickListener(CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // This runs first, so the tint set on photoToolView below is the last one written during
        // this click.
        activity.applyColorFilters();
        activity.rightToolbar.setVisibility(View.INVISIBLE);
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.backgroundScroll.setVisibility(View.INVISIBLE);
        activity.bottomToolbar.setVisibility(View.INVISIBLE);
        activity.colorScroll.setVisibility(View.INVISIBLE);

        // Only INVISIBLE counts as hidden, so a GONE toolbar stays hidden. photoToolView's tint
        // follows the state.
        if(activity.leftToolbar.getVisibility()==View.INVISIBLE){
            activity.leftToolbar.setVisibility(View.VISIBLE);
            // The tint tracks the toolbar: darkOrange while it is open and ivory while it is
            // closed.
            activity.photoToolView.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
        }else{
            activity.leftToolbar.setVisibility(View.INVISIBLE);
            activity.photoToolView.setColorFilter(activity.getResources().getColor(R.color.ivory));
        }
    }
}
