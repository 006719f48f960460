/*
 * Marks the woman's photo as the one being edited by setting photoMode to 2, then opens the
 * gallery picker. This mode later sends the crop to WomanCropLaunchRunnable.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class WomanPhotoSelectListener implements View.OnClickListener {

    final CoupleActivity activity;


    WomanPhotoSelectListener(CoupleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.photoMode = 2;
        activity.pickImageFromGallery();
    }
}
