/*
 * Draws one bitmap through a single Matrix that maps image pixels to view pixels. Each move, scale
 * and turn is applied to a copy of the matrix saved when the gesture began, so errors do not pile
 * up between events. Touch handling is a small state machine on mode: the down event picks delete,
 * handle or drag, a second finger during a drag switches to pinch, and an up ends the gesture. Hit
 * tests map the corners forward or the touch point backward through the matrix, so they stay
 * correct after rotation.
 */
package app.imageedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * An image sticker laid over the whole canvas. One finger drags it, two fingers or the
 * bottom-right handle scale and rotate it, and the top-left handle deletes it. Touches outside
 * the image pass on to the views below.
 */
public class EditableStickerView extends View {

    /** Told when the sticker is deleted, touched (selected) and should be drawn on top. */
    public interface EditableStickerListener {
        void removeItem();

        void selectItem(EditableStickerView stickerView);

        void raiseItem(EditableStickerView stickerView);
    }

    /**
     * Touch modes: NONE ignores moves, DRAG translates, and HANDLE and PINCH scale and rotate
     * about a pivot.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int HANDLE = 2;
    private static final int PINCH = 3;

    final Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken at each gesture start; every move rebuilds matrix from it.
     */
    private final Matrix startMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap deleteHandle;
    private final Bitmap scaleHandle;
    private final float handleSize;
    private Bitmap bitmap;
    /**
     * Set after the first placement so a later resize does not recentre an image the user has
     * moved.
     */
    private boolean placed;
    private boolean inEdit;
    private int mode = NONE;
    private float startX;
    private float startY;
    private float pivotX;
    private float pivotY;
    private double startDistance;
    private double startAngle;
    private EditableStickerListener listener;

    public EditableStickerView(Context context) {
        super(context);
        deleteHandle = BitmapFactory.decodeResource(getResources(), R.drawable.item_delete);
        scaleHandle = BitmapFactory.decodeResource(getResources(), R.drawable.item_scale);
        // 24 dp in pixels: the drawn size of a handle, and also the touch radius around its
        // centre.
        handleSize = 24 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        placed = false;
        placeBitmap();
        invalidate();
    }

    public void setOperationListener(EditableStickerListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the border and the handles. */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    /** Centres the image at half the canvas's shorter side, once the canvas has a size. */
    private void placeBitmap() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1080 x 1920 view and a 400 x 200 bitmap give scale 540 / 400 = 1.35, so the
        // image is 540 x 270 and is offset by (270, 825).
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    /** The image's corners on the canvas: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        // Pairs of x, y that mapPoints rewrites in place.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            // Joins each corner to the next, wrapping from the fourth back to the first, so the
            // border follows any rotation.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            drawHandle(canvas, deleteHandle, c[0], c[1]);
            drawHandle(canvas, scaleHandle, c[4], c[5]);
        }
    }

    private void drawHandle(Canvas canvas, Bitmap handle, float x, float y) {
        float half = handleSize / 2;
        canvas.drawBitmap(handle, null, new RectF(x - half, y - half, x + half, y + half), paint);
    }

    private boolean onHandle(float x, float y, float handleX, float handleY) {
        // The hit radius is the full handle size, twice the drawn half width, so a handle is
        // easier to touch than it looks.
        return Math.hypot(x - handleX, y - handleY) <= handleSize;
    }

    private boolean onImage(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch point is mapped back into bitmap pixels, so the test follows the rotated shape
        // rather than its bounding box.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is checked first, so where a handle overlaps the image, deleting wins
                // over dragging.
                if (inEdit && onHandle(x, y, c[0], c[1])) {
                    mode = NONE;
                    if (listener != null) {
                        listener.removeItem();
                    }
                    return true;
                }
                // Saved before the handle or drag branch so both rebuild from the same start.
                startMatrix.set(matrix);
                if (inEdit && onHandle(x, y, c[4], c[5])) {
                    mode = HANDLE;
                    // The pivot is the image centre, midway between the opposite top-left and
                    // bottom-right corners.
                    pivotX = (c[0] + c[4]) / 2;
                    pivotY = (c[1] + c[5]) / 2;
                    startDistance = Math.hypot(x - pivotX, y - pivotY);
                    startAngle = Math.atan2(y - pivotY, x - pivotX);
                    return true;
                }
                // Returning false lets this down event and the rest of its gesture reach the views
                // below.
                if (!onImage(x, y)) {
                    return false;
                }
                mode = DRAG;
                startX = x;
                startY = y;
                if (listener != null) {
                    listener.selectItem(this);
                    listener.raiseItem(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger joining a drag starts a pinch; a third finger is ignored.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = PINCH;
                    startMatrix.set(matrix);
                    // The pivot is the midpoint between the two fingers at the moment the second
                    // one lands.
                    pivotX = (event.getX(0) + event.getX(1)) / 2;
                    pivotY = (event.getY(0) + event.getY(1)) / 2;
                    startDistance = Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    startAngle = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(startMatrix);
                    // The offset from the down point is applied to the saved matrix, not to the
                    // last frame.
                    matrix.postTranslate(x - startX, y - startY);
                } else if (mode == HANDLE) {
                    scaleAndRotate(x - pivotX, y - pivotY);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    scaleAndRotate(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                }
                invalidate();
                break;
            default:
                // A lifted finger ends the gesture, so a pinch does not jump into a drag.
                if (event.getActionMasked() != MotionEvent.ACTION_POINTER_UP || mode == PINCH) {
                    // Example: lifting one finger of a pinch goes to NONE, so the remaining finger
                    // moves nothing until a new down; a pointer-up in any other mode keeps that
                    // mode.
                    mode = NONE;
                }
                break;
        }
        return true;
    }

    /** Scales and turns the image about the pivot by how the vector (dx, dy) changed since the start. */
    private void scaleAndRotate(float dx, float dy) {
        // A zero start distance would give an infinite or NaN scale, so the matrix is left
        // unchanged.
        if (startDistance == 0) {
            return;
        }
        // Example: fingers 100 px apart at the start and 150 now give scale 1.5, and a vector
        // turned by pi/2 radians gives 90 degrees.
        float scale = (float) (Math.hypot(dx, dy) / startDistance);
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx) - startAngle);
        matrix.set(startMatrix);
        // Scaling and then rotating, both about the pivot, keeps the pivot point fixed on screen.
        matrix.postScale(scale, scale, pivotX, pivotY);
        matrix.postRotate(degrees, pivotX, pivotY);
    }
}
