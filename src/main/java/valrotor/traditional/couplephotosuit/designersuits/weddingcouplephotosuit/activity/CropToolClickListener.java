/*
 * Handles a crop tap. It tints the preview white_op50 as feedback, calls cropImage, then posts
 * CropColorResetRunnable on the activity handler to restore the gray tint after 500 ms.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class CropToolClickListener implements View.OnClickListener {
    final CropActivity activity;

    @Override
    public void onClick(View view) {
        activity.previewImageView.setColorFilter(activity.getResources().getColor(R.color.white_op50));

        activity.cropImage();
        activity.handler.postDelayed(new CropColorResetRunnable(this), 500);
    }

    CropToolClickListener(CropActivity activity) {
        this.activity = activity;
    }
}
