package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

class EffectsBitmapScaleRunnable implements Runnable {
    final EffectsActivity activity;
    EffectsBitmapScaleRunnable(EffectsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.sourceBitmap != null) {
            activity.sourceBitmap = activity.scaleBitmap(activity.sourceBitmap, activity.targetWidth, activity.targetHeight);
            activity.previewView.setImageBitmap(activity.sourceBitmap);
            EffectsActivity.canvasLayout.getLayoutParams().width = activity.sourceBitmap.getWidth();
            EffectsActivity.canvasLayout.getLayoutParams().height = activity.sourceBitmap.getHeight();
        } else {
            activity.finish();
        }
    }
}
