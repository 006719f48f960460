/*
 * Posted by ProcessImagesClickListener. It captures the composed picture from CoupleActivity,
 * writes it to a temporary file and opens EffectsActivity with that file's path under the
 * image_Uri extra. The progress dialog is dismissed on both the failure path and the success path,
 * so it never stays open after this runs.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class LaunchEffectsRunnable implements Runnable {

     final ProcessImagesClickListener clickListener;

     LaunchEffectsRunnable(ProcessImagesClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void run() {

        clickListener.activity.photoMode = 4;

        // saveTempImage returns null when the picture can't be written: nothing is opened.
        File imageFile = clickListener.activity.saveTempImage(clickListener.activity.captureViewBitmap());
        if (imageFile == null) {
            Toast.makeText(clickListener.activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
            clickListener.activity.progressDialog.dismiss();
            return;
        }
        System.out.println("############# image "+imageFile);
        Intent effectsIntent = new Intent(clickListener.activity, EffectsActivity.class);
        effectsIntent.putExtra("image_Uri", imageFile.toString());
        // EffectsActivity is started for a result with request code 101. CoupleActivity's result
        // handler receives that code when the effects screen returns.
        clickListener.activity.startActivityForResult(effectsIntent, 101);
        clickListener.activity.showAd();
        clickListener.activity.nextToolView.setColorFilter(clickListener.activity.getResources().getColor(R.color.ivory));
        clickListener.activity.progressDialog.dismiss();
    }
}
