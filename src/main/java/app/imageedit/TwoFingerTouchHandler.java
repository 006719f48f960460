package app.imageedit;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A {@link BaseTouchHandler} that tracks the distance between two touch points in X and Y
 * for the previous and the current event, and detects touches near the screen edges.
 */
public abstract class TwoFingerTouchHandler extends BaseTouchHandler
{
    protected float prevDeltaX;
    protected float prevDeltaY;
    protected float deltaX;
    protected float deltaY;
    private float maxY;
    private float lastX;
    private float lastY;
    private float maxX;
    private final float edgeSlop;

    public TwoFingerTouchHandler(Context context)
    {
        super(context);

        final ViewConfiguration config = ViewConfiguration.get(context);
        // Edge slop is scaled to the screen density and read once, when the handler is built.
        edgeSlop = config.getScaledEdgeSlop();
    }

    // The pointer's position moved by the event's offset from the view to the screen.
    protected static float rawXAt(MotionEvent event, int pointIndex)
    {
        return event.getX(pointIndex) + event.getRawX() - event.getX();
    }

    protected static float rawYAt(MotionEvent event, int pointIndex)
    {
        return event.getY(pointIndex) + event.getRawY() - event.getY();
    }

    @Override
    public void captureTouchState(MotionEvent event)
    {
        super.captureTouchState(event);

        final MotionEvent previous = previousEvent;

        lastX = -1;
        lastY = -1;

        // Each delta is pointer 1 minus pointer 0, so its sign follows pointer order. Both events
        // need at least two pointers, or getX(1) throws.
        prevDeltaX = previous.getX(1) - previous.getX(0);
        prevDeltaY = previous.getY(1) - previous.getY(0);

        deltaX = event.getX(1) - event.getX(0);
        deltaY = event.getY(1) - event.getY(0);
    }

    /** Hands the current step to the listener; true when it has used the delta. */
    protected abstract boolean notifyListener();

    @Override
    protected void handleStartEvent(int action, MotionEvent event)
    {
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            startGesture(event);
        }
    }

    @Override
    protected void handleProgressEvent(int action, MotionEvent event)
    {
        if (action == MotionEvent.ACTION_MOVE) {
            captureTouchState(event);
            if (notifyListener()) {
                advance();
            }
        } else if (action != MotionEvent.ACTION_POINTER_DOWN) {
            // A finger lifted: the gesture ends.
            resetState();
        }
    }

    public boolean isEdgeTouch(MotionEvent event)
    {
        final Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Limits are read on every call, so a change in display size is picked up. Example: width
        // 1080 and slop 24 give maxX 1056.
        maxX = metrics.widthPixels - edgeSlop;
        maxY = metrics.heightPixels - edgeSlop;
        final float x1 = rawXAt(event, 0);
        final float y1 = rawYAt(event, 0);
        final float x2 = rawXAt(event, 1);
        final float y2 = rawYAt(event, 1);

        final boolean isEdgeTouch0 = x1 < edgeSlop || y1 < edgeSlop || x1 > maxX || y1 > maxY;
        final boolean isEdgeTouch1 = x2 < edgeSlop || y2 < edgeSlop || x2 > maxX || y2 > maxY;
        final boolean isEdgeTouch = isEdgeTouch0 || isEdgeTouch1;

        // The result is true whenever either point lies within edgeSlop of any side.
        return isEdgeTouch0 && isEdgeTouch1 || isEdgeTouch;
    }

}
