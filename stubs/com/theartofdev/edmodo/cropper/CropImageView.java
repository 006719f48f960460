// Stand-in for the outside crop library's CropImageView (not served by any registry): shows a
// bitmap under a crop frame that a finger moves (inside it) or resizes (by a corner), and cuts
// the framed part out of the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A plain View here; the library's CropImageView is a FrameLayout holding an image view and a
 * separate crop overlay view.
 */
public class CropImageView extends View {
    private static final float MIN_SIZE = 20;
    private Bitmap bitmap;
    /** The crop frame, in bitmap pixels. */
    private final RectF frame = new RectF();
    private int aspectX = 1, aspectY = 1;
    private boolean fixedAspectRatio;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The corner being dragged (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right) or -1. */
    private int corner = -1;
    private boolean moving;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
        requestLayout();
    }

    /** Sets the frame's aspect ratio to x:y; it holds while the ratio is fixed. */
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        resetFrame();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetFrame();
    }

    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetFrame();
    }

    public Bitmap getCroppedImage() {
        int left = Math.round(frame.left), top = Math.round(frame.top);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.min(Math.round(frame.width()), bitmap.getWidth() - left),
                Math.min(Math.round(frame.height()), bitmap.getHeight() - top));
    }

    /** The whole bitmap, or with a fixed ratio the largest centred frame of that ratio. */
    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixedAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        frame.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    /** The bitmap is drawn centred, as large as fits: view pixels per bitmap pixel. */
    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    /**
     * Draws only the dimmed surround and a white border; the library's overlay also draws corner
     * marks and can draw guidelines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float s = scale();
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save();
        canvas.clipRect(frame, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 / s);
        canvas.drawRect(frame, paint);
        canvas.restore();
    }

    /**
     * Only the four corners and the inside respond here; the library also lets a single edge be
     * dragged to resize the frame on one side.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float s = scale();
        float x = (event.getX() - (getWidth() - bitmap.getWidth() * s) / 2) / s;
        float y = (event.getY() - (getHeight() - bitmap.getHeight() * s) / 2) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A corner within 24 dp of the finger is dragged; else a touch inside moves the frame.
                float reach = 24 * getResources().getDisplayMetrics().density / s;
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - (i % 2 == 0 ? frame.left : frame.right), y - (i < 2 ? frame.top : frame.bottom)) < reach) {
                        corner = i;
                    }
                }
                moving = corner < 0 && frame.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner >= 0) {
                    resize(x, y);
                } else if (moving) {
                    frame.offset(Math.max(-frame.left, Math.min(x - lastX, bitmap.getWidth() - frame.right)),
                            Math.max(-frame.top, Math.min(y - lastY, bitmap.getHeight() - frame.bottom)));
                }
                invalidate();
                break;
            default:
                corner = -1;
                moving = false;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Moves the dragged corner to (x, y) within the bitmap; the opposite corner stays. */
    private void resize(float x, float y) {
        boolean left = corner % 2 == 0, top = corner < 2;
        float anchorX = left ? frame.right : frame.left, anchorY = top ? frame.bottom : frame.top;
        float roomX = left ? anchorX : bitmap.getWidth() - anchorX;
        float roomY = top ? anchorY : bitmap.getHeight() - anchorY;
        float w = Math.min(roomX, Math.max(MIN_SIZE, Math.abs(x - anchorX)));
        float h = Math.min(roomY, Math.max(MIN_SIZE, Math.abs(y - anchorY)));
        if (fixedAspectRatio) {
            h = w * aspectY / aspectX;
            if (h > roomY) {
                h = roomY;
                w = h * aspectX / aspectY;
            }
        }
        frame.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }
}
