package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

/**
 * Saves the current drawing and returns its path to the caller. The steps must run in order,
 * because each one uses the bitmap from the step before.
 */
class CropSaveRunnable implements Runnable {
    final CropActivity activity;

    CropSaveRunnable(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.croppedBitmap = activity.captureScreenshot();
        // Scales the screenshot to canvasWidth by canvasHeight so the saved file has the canvas
        // size. saveTempImage returns null when the file can't be written, and no result is set.
        activity.croppedBitmap = activity.scaleBitmap(activity.croppedBitmap, activity.canvasWidth, activity.canvasHeight);
        File outputFile = activity.saveTempImage(activity.croppedBitmap);
        if (outputFile == null) {
            Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
            activity.loadingProgress.dismiss();
            return;
        }
        Intent intent = activity.getIntent();
        intent.putExtra("out_put", outputFile.toString());
        // The result is set before onBackPressed, so it is already in place when the activity
        // closes. The path is passed in the "out_put" extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.loadingProgress.dismiss();
        activity.onBackPressed();
    }
}
