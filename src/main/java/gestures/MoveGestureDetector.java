/*
 * Turns raw touch events into drag steps. A down starts the gesture, each move captures the touch
 * state and asks the listener, and an up or cancel resets. getFocusDelta compares the
 * previousEvent and currentEvent held by BaseTouchHandler. A listener that keeps returning false
 * therefore sees the whole distance moved since the last step it took.
 */
package gestures;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.imageedit.BaseTouchHandler;

/**
 * Follows a drag with any number of fingers: getFocusDelta() is how far the focus (the mean of
 * the finger positions) moved since the last event the listener took.
 */
public class MoveGestureDetector extends BaseTouchHandler
{
    private final SimpleOnMoveGestureListener listener;

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener)
    {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void handleStartEvent(int action, MotionEvent event)
    {
        // Only ACTION_DOWN starts a gesture; every other start action is ignored here.
        if (action == MotionEvent.ACTION_DOWN) {
            startGesture(event);
        }
    }

    @Override
    protected void handleProgressEvent(int action, MotionEvent event)
    {
        if (action == MotionEvent.ACTION_MOVE) {
            captureTouchState(event);
            // A listener that returns true has used the delta: the next one starts here.
            if (listener.onMove(this)) {
                advance();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // ACTION_POINTER_UP is not matched here, so lifting one of several fingers keeps the
            // drag going. Only the last finger's lift or a cancel ends it.
            resetState();
        }
    }

    public PointF getFocusDelta()
    {
        // A finger put down or lifted shifts the focus without any drag: that gives no delta.
        if (previousEvent.getPointerCount() != currentEvent.getPointerCount()) {
            return new PointF();
        }
        // Example: fingers at (0,0) and (100,0) that move to (10,20) and (110,20) shift the focus
        // from (50,0) to (60,20), a delta of (10,20).
        PointF previous = focus(previousEvent);
        PointF current = focus(currentEvent);
        return new PointF(current.x - previous.x, current.y - previous.y);
    }

    private static PointF focus(MotionEvent event)
    {
        float x = 0, y = 0;
        final int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / count, y / count);
    }

    /** Receives each step of the drag; returns true when it has used the delta. */
    public static class SimpleOnMoveGestureListener
    {
        /**
         * By default the step is ignored and false is returned, so the base never advances;
         * subclasses override this.
         */
        public boolean onMove(MoveGestureDetector detector)
        {
            return false;
        }
    }
}
