/*
 * Wraps a content view in a FrameLayout with a handle ImageView on three corners and a border
 * inset by half a handle. The frame body and each handle get their own touch listener. Dragging
 * the body changes the translation, the scale handle resizes the layout params and sets the
 * rotation, the delete handle detaches the frame, and the edit handle or a double tap forwards the
 * event to the listener. Because the frame changes its own size, position and rotation, it needs a
 * ViewGroup parent that honours layout params.
 */
package app.imageedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * A movable frame around one content view. Dragging it moves it, the bottom-right handle scales
 * and rotates it about its centre, the top-left handle deletes it, and the top-right handle or a
 * double tap asks to edit it.
 */
public class ItemControlsView extends FrameLayout {

    /** Told what the user does with the frame. */
    public interface StickerControlsListener {
        void onDelete();

        void onEdit(MotionEvent event);

        void onSelect(View.OnTouchListener touchListener);

        void onBringToFront(View.OnTouchListener touchListener);
    }

    final int handleSize;
    final ImageView deleteHandle;
    final ImageView editHandle;
    final ImageView scaleHandle;
    private final Paint borderPaint = new Paint();
    private final View.OnTouchListener moveListener;
    private boolean controlsHidden;
    StickerControlsListener listener;

    public ItemControlsView(Context context) {
        super(context);
        // 24 dp rounded to whole pixels. It sizes each handle; halved, it gives the content and
        // border inset; doubled, it gives the smallest frame side.
        handleSize = Math.round(24 * getResources().getDisplayMetrics().density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        // Clears the skip-draw flag that ViewGroups set by default.
        setWillNotDraw(false);
        deleteHandle = addHandle(R.drawable.item_delete, Gravity.TOP | Gravity.START);
        editHandle = addHandle(R.drawable.item_edit, Gravity.TOP | Gravity.END);
        scaleHandle = addHandle(R.drawable.item_scale, Gravity.BOTTOM | Gravity.END);
        deleteHandle.setOnClickListener(new DeleteClickListener());
        editHandle.setOnTouchListener(new EditTouchListener());
        scaleHandle.setOnTouchListener(new ScaleRotateTouchListener());
        // The body listener feeds every event to the double-tap detector, then handles its own
        // move.
        moveListener = new MoveTouchListener(new GestureDetector(context, new DoubleTapListener()));
        setOnTouchListener(moveListener);
    }

    private ImageView addHandle(int drawable, int gravity) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(drawable);
        addView(handle, new LayoutParams(handleSize, handleSize, gravity));
        return handle;
    }

    /** Puts the content under the handles, inset by half a handle so the handles sit on its corners. */
    protected void setContent(View content) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        // Index 0 puts the content below the handles added in the constructor, so the handles are
        // drawn on top and get touches first.
        addView(content, 0, params);
    }

    public void setOperationListener(StickerControlsListener listener) {
        this.listener = listener;
    }

    public void setControlItemsHidden(boolean hidden) {
        controlsHidden = hidden;
        // GONE also stops the hidden handles from taking touches.
        int visibility = hidden ? View.GONE : View.VISIBLE;
        deleteHandle.setVisibility(visibility);
        editHandle.setVisibility(visibility);
        scaleHandle.setVisibility(visibility);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!controlsHidden) {
            float inset = handleSize / 2f;
            // Drawn before the children, so the content and handles cover the border where they
            // overlap.
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
        super.dispatchDraw(canvas);
    }

    /** Removes the frame from its parent and tells the listener. */
    class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((ViewGroup) getParent()).removeView(ItemControlsView.this);
            // The frame is removed before the listener is told, so onDelete runs with the frame
            // already out of its parent.
            if (listener != null) {
                listener.onDelete();
            }
        }
    }

    /** Asks to edit the content when the finger is lifted from the edit handle. */
    class EditTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Fires only on lift; returning true for every event claims the down so that the up
            // arrives here.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                listener.onEdit(event);
            }
            return true;
        }
    }

    /** Asks to edit the content on a double tap. */
    class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onEdit(e);
            }
            return true;
        }
    }

    /** Selects the frame and brings it to the front on touch, then moves it with the finger. */
    class MoveTouchListener implements View.OnTouchListener {
        final GestureDetector doubleTapDetector;
        float lastX;
        float lastY;

        MoveTouchListener(GestureDetector doubleTapDetector) {
            this.doubleTapDetector = doubleTapDetector;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event goes to the detector first so it sees the full down and up sequence for
            // double taps.
            doubleTapDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (listener != null) {
                        listener.onSelect(this);
                    }
                    // Raises the frame in its parent's drawing order, between the select and the
                    // bring-to-front calls.
                    bringToFront();
                    if (listener != null) {
                        listener.onBringToFront(this);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates keep the delta from being skewed by the frame moving
                    // under the finger. Example: last raw x 300 and now 312 add 12 to the
                    // translation.
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                    break;
                default:
                    break;
            }
            // Updated on every action, including down, so the first move is measured from where
            // the finger landed.
            lastX = event.getRawX();
            lastY = event.getRawY();
            return true;
        }
    }

    /**
     * Scales the frame by the finger's distance from its centre and turns it by the finger's
     * angle around the centre, both against where the finger went down.
     */
    class ScaleRotateTouchListener implements View.OnTouchListener {
        float centerX;
        float centerY;
        double startDistance;
        double startAngle;
        int startWidth;
        int startHeight;
        float startRotation;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Measured against the centre saved at the last down; a new down recomputes both
            // below.
            double dx = event.getRawX() - centerX;
            double dy = event.getRawY() - centerY;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                int[] parentLocation = new int[2];
                ((View) getParent()).getLocationOnScreen(parentLocation);
                // Centre in screen coordinates: the parent's screen position plus the frame's x,
                // which includes translation, plus half its width. Rotation turns about the
                // centre, so the centre stays put.
                centerX = parentLocation[0] + getX() + getWidth() / 2f;
                centerY = parentLocation[1] + getY() + getHeight() / 2f;
                dx = event.getRawX() - centerX;
                dy = event.getRawY() - centerY;
                startDistance = Math.hypot(dx, dy);
                startAngle = Math.atan2(dy, dx);
                startWidth = getWidth();
                startHeight = getHeight();
                startRotation = getRotation();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
                double scale = Math.hypot(dx, dy) / startDistance;
                ViewGroup.LayoutParams params = getLayoutParams();
                // Example: 200 px wide at the start with the finger now twice as far from the
                // centre gives 400. The floor of two handles keeps the corner handles from
                // overlapping.
                params.width = Math.max(2 * handleSize, (int) Math.round(startWidth * scale));
                params.height = Math.max(2 * handleSize, (int) Math.round(startHeight * scale));
                setLayoutParams(params);
                // The rotation is set from the start value each time, not added to, so per-event
                // errors do not build up.
                setRotation(startRotation + (float) Math.toDegrees(Math.atan2(dy, dx) - startAngle));
            }
            return true;
        }
    }
}
