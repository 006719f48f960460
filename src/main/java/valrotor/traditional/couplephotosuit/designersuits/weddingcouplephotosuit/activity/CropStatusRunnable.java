/*
 * Reads the eraser helper's ready flag and logs it. It then passes the flag to the crop screen's
 * mask step as keepInside and schedules the crop cleanup, strictly in that order.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import imageedit.EraserHelper;

class CropStatusRunnable implements Runnable {
    final CropActivity activity;

    CropStatusRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean keepInside = EraserHelper.isReady();
        System.out.println("boolean_value" + keepInside);
        activity.applyMask(keepInside);
        activity.scheduleCropCleanup();
    }
}
