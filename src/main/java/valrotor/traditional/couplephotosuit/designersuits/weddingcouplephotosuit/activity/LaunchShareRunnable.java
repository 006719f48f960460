package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.Intent;
import android.graphics.Bitmap;

 /**
  * Captures the edited canvas, saves it and opens ShareActivity on the saved file.
  */
 class LaunchShareRunnable implements Runnable {

    final EffectsActivity activity;

     LaunchShareRunnable(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        Bitmap mainBitmap = activity.captureViewBitmap();

        // The return value is ignored. The path passed on below is read from shareFile instead.
        activity.saveTempImage(mainBitmap);

        Intent shareIntent = new Intent(activity, ShareActivity.class);
        shareIntent.putExtra("imageToShare-uri", activity.shareFile.getPath());
        activity.startActivityForResult(shareIntent, 101);
        activity.progressDialog.dismiss();
        activity.shareIcon.setColorFilter(activity.getResources().getColor(2131034266));
        // Runs after the share screen is launched and the dialog is dismissed.
        activity.resetAfterShare();
    }
}
