package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

 /**
  * Toggles bottomToolbar. The other toolbars and scroll panels are hidden first, so only this one
  * can be showing afterwards.
  */
 class ToggleOverlayClickListener implements View.OnClickListener {
    final CoupleActivity activity;


    ToggleOverlayClickListener(CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyColorFilters();
        activity.rightToolbar.setVisibility(View.INVISIBLE);
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.backgroundScroll.setVisibility(View.INVISIBLE);
        activity.leftToolbar.setVisibility(View.INVISIBLE);
        activity.colorScroll.setVisibility(View.INVISIBLE);

        // Only INVISIBLE counts as hidden. A GONE toolbar takes the else branch and stays hidden.
        // flipImageView's tint follows the state.
        if(activity.bottomToolbar.getVisibility()==View.INVISIBLE){
            activity.bottomToolbar.setVisibility(View.VISIBLE);
            activity.flipImageView.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
        }else{
            activity.bottomToolbar.setVisibility(View.INVISIBLE);
            activity.flipImageView.setColorFilter(activity.getResources().getColor(R.color.ivory));
        }
    }
}
