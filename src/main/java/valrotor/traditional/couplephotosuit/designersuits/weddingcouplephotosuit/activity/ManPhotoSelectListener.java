/*
 * Marks the man's photo as the one being edited by setting photoMode to 1, then opens the gallery
 * picker. This mode later sends the crop to ManCropLaunchRunnable.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class ManPhotoSelectListener implements View.OnClickListener {

    final CoupleActivity activity;


    ManPhotoSelectListener(CoupleActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View view) {
        activity.photoMode = 1;
        activity.pickImageFromGallery();
    }
}
