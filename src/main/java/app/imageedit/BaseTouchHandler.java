/*
 * Gives gesture detectors one dispatch loop. Each masked action goes to handleStartEvent until a
 * subclass calls startGesture, and after that to handleProgressEvent until resetState clears
 * inProgress. The handler owns two copies of events taken from the pool and recycles each one
 * before replacing or dropping it. Subclasses call captureTouchState for each new event and
 * advance after using the delta, so the next delta starts from the last event consumed.
 */
package app.imageedit;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The event loop the gesture detectors share: a gesture starts on one event, then each later
 * event is handed on while it runs. previousEvent is the event the next delta is measured from.
 */
public abstract class BaseTouchHandler
{
    protected final Context context;
    protected MotionEvent previousEvent;
    protected MotionEvent currentEvent;
    protected boolean inProgress;

    public BaseTouchHandler(Context context)
    {
        this.context = context;
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        final int action = event.getActionMasked();
        if (!inProgress) {
            handleStartEvent(action, event);
        } else {
            handleProgressEvent(action, event);
        }
        // Always consumes the event, so the caller keeps getting the rest of the stream.
        return true;
    }

    protected abstract void handleStartEvent(int action, MotionEvent event);

    protected abstract void handleProgressEvent(int action, MotionEvent event);

    /** Starts a gesture at this event: it becomes the previous and the current event. */
    protected void startGesture(MotionEvent event)
    {
        resetState();
        // A copy is kept because the event passed in is reused by the system after dispatch.
        previousEvent = MotionEvent.obtain(event);
        captureTouchState(event);
        inProgress = true;
    }

    /** Keeps a copy of the event as the current one. */
    public void captureTouchState(MotionEvent event)
    {
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        currentEvent = MotionEvent.obtain(event);
    }

    /** The current event becomes the one the next delta is measured from. */
    protected void advance()
    {
        // Needs a started gesture: previousEvent is null before startGesture and after resetState.
        previousEvent.recycle();
        previousEvent = MotionEvent.obtain(currentEvent);
    }

    protected void resetState()
    {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress = false;
    }
}
