/*
 * Handles the crop-confirm button. It takes the cropped image from the activity's crop view,
 * scales it to the screen and writes it to a temp file. For the man or woman photo it then hands
 * the file to a launcher runnable that starts CropActivity. photoMode, set by
 * ManPhotoSelectListener or WomanPhotoSelectListener, picks the runnable. The progress dialog
 * shown here is stored on the activity so that runnable can dismiss it.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class CropConfirmClickListener implements View.OnClickListener {

    final CoupleActivity activity;


    CropConfirmClickListener(CoupleActivity activity) {
        this.activity = activity;
    }

    /**
     * Crops the image, scales it to the screen, and saves it to a temp file. For photoMode 1 or 2
     * it shows a progress dialog and posts the matching launcher, which dismisses that dialog. Any
     * other mode only hides the panels.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onClick(View v) {
        activity.pickedBitmap = activity.cropImageView.getCroppedImage();
        activity.pickedBitmap = activity.scaleToFit(activity.pickedBitmap, activity.screenWidth, activity.screenHeight);
        // A null file means saving failed, so the method stops with a toast and leaves both panels
        // visible.
        File gotFile = activity.saveTempImage(activity.pickedBitmap);
        if (gotFile == null) {
            Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Handler handler = null;
        Runnable launcher = null;

        if (activity.photoMode == 1) {
            // The dialog goes into activity.progressDialog because ManCropLaunchRunnable dismisses
            // it there once CropActivity is started.
            activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is processing");
            handler = activity.handler;
            launcher = new ManCropLaunchRunnable(this, gotFile);
        }
        else if(activity.photoMode == 2){
            activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is processing");
            handler = activity.handler;
            launcher = new WomanCropLaunchRunnable(this, gotFile);
        }
        else {
            // Any mode other than 1 or 2 keeps the crop only in pickedBitmap and starts nothing.
            activity.topPanel.setVisibility(View.INVISIBLE);
            activity.leftPanel.setVisibility(View.INVISIBLE);
            return;
        }
        // Runs the launcher on the activity's handler 300 ms after this click returns, so the
        // progress dialog is already showing when CropActivity is started.
        handler.postDelayed(launcher, 300);
        activity.topPanel.setVisibility(View.INVISIBLE);
        activity.leftPanel.setVisibility(View.INVISIBLE);
    }
}
