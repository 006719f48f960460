/*
 * Posted by CropConfirmClickListener for photoMode 1. It stores the saved file in
 * CropImageHolder.manFile and starts CropActivity for a result. The file path goes in "crop_image"
 * and photoMode in "Cat_no". It then dismisses the progress dialog the listener showed.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.Intent;

import java.io.File;

import app.imageedit.CropImageHolder;

class ManCropLaunchRunnable implements Runnable {
    final CropConfirmClickListener confirmListener;
    final File file;


    ManCropLaunchRunnable(CropConfirmClickListener confirmListener, File file) {
        this.confirmListener = confirmListener;
        this.file = file;
    }



    @Override
    public void run() {

        CropImageHolder.manFile = file;
        Intent cropIntent = new Intent(confirmListener.activity, CropActivity.class);
        cropIntent.putExtra("crop_image", CropImageHolder.manFile.toString());
        cropIntent.putExtra("Cat_no", confirmListener.activity.photoMode);
        // Request code 21 differs from the 22 used by WomanCropLaunchRunnable, so the result can
        // be told apart by its code.
        confirmListener.activity.startActivityForResult(cropIntent, 21);
        // Dismisses the dialog CropConfirmClickListener stored on the activity just before posting
        // this runnable.
        confirmListener.activity.progressDialog.dismiss();
    }
}
