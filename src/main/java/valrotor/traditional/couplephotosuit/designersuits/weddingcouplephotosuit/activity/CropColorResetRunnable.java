/*
 * Restores the preview's transparent_gray tint. CropToolClickListener posts this 500 ms after a
 * crop to undo the white_op50 flash it set.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class CropColorResetRunnable implements Runnable {
    final CropToolClickListener clickListener;

    CropColorResetRunnable(CropToolClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.previewImageView.setColorFilter(clickListener.activity.getResources().getColor(R.color.transparent_gray));
    }
}
