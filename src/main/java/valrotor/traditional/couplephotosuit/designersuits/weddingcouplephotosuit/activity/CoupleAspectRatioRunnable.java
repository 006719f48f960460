/*
 * Locks the couple screen's crop view to a fixed aspect ratio whenever it is run, working only
 * through the activity reference it keeps.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

/**
 * 设置纵横比
 */
class CoupleAspectRatioRunnable implements Runnable {
    final CoupleActivity activity;

    CoupleAspectRatioRunnable(CoupleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cropImageView.setFixedAspectRatio(true);
    }
}
