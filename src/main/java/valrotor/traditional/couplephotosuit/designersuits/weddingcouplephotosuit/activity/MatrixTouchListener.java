/*
 * Touch handler for the top image in CoupleActivity. Each event marks the top layer active,
 * highlights it and passes the event to the zoom, rotate, move and alpha detectors. It then
 * rebuilds topMatrix and the view alpha from the activity's topScale, topRotation, topTranslateX,
 * topTranslateY and topAlpha fields.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class MatrixTouchListener implements View.OnTouchListener {
    final CoupleActivity activity;

    MatrixTouchListener(CoupleActivity coupleActivity) {
        this.activity = coupleActivity;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.isSecondLayerSelected = false;
        this.activity.touchMode = 1;
        if (!this.activity.isSecondLayerSelected) {
            try {
                this.activity.topImageView.setBackgroundColor(Color.parseColor("#10000000"));
                this.activity.bottomImageView.setBackgroundColor(Color.parseColor("#00ffffff"));
                this.activity.zoomDetector.onTouchEvent(motionEvent);
                this.activity.rotateDetector.onTouchEvent(motionEvent);
                this.activity.moveDetector.onTouchEvent(motionEvent);
                this.activity.alphaDetector.onTouchEvent(motionEvent);
                // Half the scaled bitmap size is the pivot: bitmapWidth 400 at topScale 0.5 gives
                // 100.
                float translateCenterX = (this.activity.bitmapWidth * this.activity.topScale) / 2.0f;
                float translateCenterY = (this.activity.bitmapHeight * this.activity.topScale) / 2.0f;
                this.activity.topMatrix.reset();
                this.activity.topMatrix.postScale(this.activity.topScale, this.activity.topScale);
                // Order matters: scale first, rotate about the scaled centre, then translate so
                // that centre lands on (topTranslateX, topTranslateY); with pivot 100 and
                // topTranslateX 300, the shift is 200.
                this.activity.topMatrix.postRotate(this.activity.topRotation, translateCenterX, translateCenterY);
                this.activity.topMatrix.postTranslate(this.activity.topTranslateX - translateCenterX, this.activity.topTranslateY - translateCenterY);
                ((ImageView) view).setImageMatrix(this.activity.topMatrix);
                view.setAlpha(this.activity.topAlpha);
            } catch (Exception e) {
            }
        }
        // Returning true consumes the event, so the rest of the gesture keeps arriving here even
        // when an exception above was swallowed.
        return true;
    }
}
