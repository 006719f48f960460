package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class CropRotateClickListener implements View.OnClickListener {

    final CoupleActivity activity;


    CropRotateClickListener(CoupleActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View view) {
        // The rotation is cropRotation plus 90, so a cropRotation of 0 gives 90. It resets to 0
        // only at 360, after offset is taken.
        int offset = activity.cropRotation + 90;

        if (activity.cropRotation == 360) {
            activity.cropRotation = 0;
        }
        activity.cropImageView.rotateImage(offset);
    }
}
