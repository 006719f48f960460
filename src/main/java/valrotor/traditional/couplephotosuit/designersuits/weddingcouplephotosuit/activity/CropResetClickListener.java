/*
 * Handles the crop screen's reset button. The reset runs between the white_op50 tint and the
 * delayed restore, and the restore is posted on the activity's handler.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Tints the background as press feedback, resets the crop view, then schedules
 * CropResetTintRunnable 200 ms later.
 */
class CropResetClickListener implements View.OnClickListener {
    final CropActivity activity;

    @Override
    public void onClick(View view) {
        activity.sourceImageView.setColorFilter(activity.getResources().getColor(R.color.white_op50));
        activity.resetCropView();

        // The runnable is given this listener, not the activity, and reaches the activity through
        // this listener's field.
        activity.handler.postDelayed(new CropResetTintRunnable(this), 200);
    }

    CropResetClickListener(CropActivity activity) {
        this.activity = activity;
    }
}
