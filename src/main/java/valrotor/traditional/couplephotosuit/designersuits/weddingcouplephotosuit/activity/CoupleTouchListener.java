/*
 * Turns each touch on the couple screen's second image layer into a new image matrix and alpha for
 * the touched view, which must be an ImageView. The activity's four gesture detectors see the
 * event first. The listener then rebuilds the matrix from the activity's shared scale, rotation,
 * offset and alpha fields and applies it. Any exception along the way is swallowed, and the touch
 * is still consumed.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 触摸listener
 */
class CoupleTouchListener implements View.OnTouchListener {
    final CoupleActivity activity;

    CoupleTouchListener(CoupleActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.isSecondLayerSelected = true;
        activity.touchMode = 2;

        if (activity.isSecondLayerSelected) {
            try {

                // Marks the lower layer: the top view gets a fully transparent background and the
                // bottom one a faint translucent black.
                activity.topImageView.setBackgroundColor(Color.parseColor("#00ffffff"));
                activity.bottomImageView.setBackgroundColor(Color.parseColor("#10000000"));
                // The matrix below is built from activity fields only after all four detectors
                // have seen this event.
                activity.zoomDetector.onTouchEvent(event);
                activity.rotateDetector.onTouchEvent(event);
                activity.moveDetector.onTouchEvent(event);
                activity.alphaDetector.onTouchEvent(event);

                // This is the centre of the scaled bitmap; for example, a 400×200 bitmap at scale
                // 0.5 gives (100, 50).
                final float translateCenterX = activity.secondBitmapWidth
                        * activity.bottomScale / 2f;
                final float translateCenterY = activity.secondBitmapHeight
                        * activity.bottomScale / 2f;

                // The reset means each event builds the transform from scratch instead of stacking
                // it on the last one. The order is: scale, then rotate about the scaled centre,
                // then shift by offset minus centre, so that the centre lands on
                // (bottomTranslateX, bottomTranslateY). With centre (100, 50) and offset (300,
                // 400), the shift is (200, 350).
                activity.bottomMatrix.reset();
                activity.bottomMatrix.postScale(activity.bottomScale,
                        activity.bottomScale);
                activity.bottomMatrix.postRotate(activity.bottomRotation, translateCenterX,
                        translateCenterY);
                activity.bottomMatrix.postTranslate(activity.bottomTranslateX
                        - translateCenterX, activity.bottomTranslateY - translateCenterY);

                ImageView view = (ImageView) v;
                view.setImageMatrix(activity.bottomMatrix);
                view.setAlpha(activity.secondAlpha);
            } catch (Exception e) {
            }

        }

        // Consuming every event, including the first down, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }
}
