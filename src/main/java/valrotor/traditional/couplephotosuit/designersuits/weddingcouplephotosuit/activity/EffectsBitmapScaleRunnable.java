/*
 * Fits the EffectsActivity's original bitmap to the screen, shows it in previewImage and gives the
 * shared canvasLayout the same width and height. If there is no bitmap, the activity finishes
 * instead.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

class EffectsBitmapScaleRunnable implements Runnable {
    final EffectsActivity activity;
    EffectsBitmapScaleRunnable(EffectsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.originalBitmap != null) {
            activity.originalBitmap = activity.scaleBitmap(activity.originalBitmap, activity.screenWidth, activity.screenHeight);
            activity.previewImage.setImageBitmap(activity.originalBitmap);
            // canvasLayout is static on EffectsActivity and takes the scaled bitmap's pixel size,
            // not the screen size.
            EffectsActivity.canvasLayout.getLayoutParams().width = activity.originalBitmap.getWidth();
            EffectsActivity.canvasLayout.getLayoutParams().height = activity.originalBitmap.getHeight();
        } else {
            // With no image to edit, the screen is closed.
            activity.finish();
        }
    }
}
