/*
 * Handles the next button on the couple screen. It shows a progress dialog, clears both photo
 * backgrounds, hides the toolbars and scroll strips, and applies the colour filters. Half a second
 * later it runs LaunchEffectsRunnable, which captures the picture, opens the effects screen and
 * closes the dialog.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

 class ProcessImagesClickListener implements View.OnClickListener {
    final CoupleActivity activity;

     ProcessImagesClickListener( CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
         activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is processing");

        // #00ffffff has zero alpha, so both photo views get a fully transparent background before
        // the picture is captured.
        activity.topImageView.setBackgroundColor(Color.parseColor("#00ffffff"));
        activity.bottomImageView.setBackgroundColor(Color.parseColor("#00ffffff"));
        activity.stickerScroll.setVisibility(View.INVISIBLE);
        activity.leftToolbar.setVisibility(View.INVISIBLE);
        activity.rightToolbar.setVisibility(View.INVISIBLE);
        activity.backgroundScroll.setVisibility(View.INVISIBLE);
        activity.bottomToolbar.setVisibility(View.INVISIBLE);
        activity.colorScroll.setVisibility(View.INVISIBLE);
        activity.nextToolView.setColorFilter(activity.getResources().getColor(R.color.darkOrange));
        activity.applyColorFilters();
        // The 500 ms delay lets the view changes above take effect on screen before
        // LaunchEffectsRunnable captures the view.
        activity.handler.postDelayed(new LaunchEffectsRunnable(this), 500);
    }
}
