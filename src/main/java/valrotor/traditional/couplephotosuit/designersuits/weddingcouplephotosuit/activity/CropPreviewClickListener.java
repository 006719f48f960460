/*
 * Shows the current crop as a preview in headerImageView, then hides the top and right panels. The
 * crop is scaled to the screen and kept in the activity's tempBitmap, replacing the one from the
 * last click.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.annotation.SuppressLint;
import android.view.View;

class CropPreviewClickListener implements View.OnClickListener {

    final CoupleActivity activity;


    CropPreviewClickListener(CoupleActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onClick(View v) {
        // Recycles the previous preview before replacing it, so each click frees the last
        // preview's pixels. The null check covers the first click.
        if (activity.tempBitmap != null) {
            activity.tempBitmap.recycle();
            activity.tempBitmap = null;
        }
        activity.tempBitmap = activity.cropImageView.getCroppedImage();

        // tempBitmap is reassigned to the scaled result, so headerImageView shows the screen-sized
        // bitmap.
        activity.tempBitmap = activity.scaleToFit(activity.tempBitmap, activity.screenWidth, activity.screenHeight);
        activity.headerImageView.setImageBitmap(activity.tempBitmap);
        activity.topPanel.setVisibility(View.INVISIBLE);
        activity.rightPanel.setVisibility(View.INVISIBLE);
    }
}
