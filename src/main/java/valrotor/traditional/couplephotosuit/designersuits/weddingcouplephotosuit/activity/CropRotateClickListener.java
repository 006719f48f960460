package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class CropRotateClickListener implements View.OnClickListener {

    final CoupleActivity activity;


    CropRotateClickListener(CoupleActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View view) {
        // The rotation is backgroundIndex plus 90, so an index of 0 gives 90. The index resets to
        // 0 only at 360, after offset is taken.
        int offset = activity.backgroundIndex + 90;

        if (activity.backgroundIndex == 360) {
            activity.backgroundIndex = 0;
        }
        activity.cropImageView.rotateImage(offset);
    }
}
