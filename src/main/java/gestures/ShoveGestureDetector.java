/*
 * Supplies the vertical step for a two-finger shove. TwoFingerTouchHandler holds previousEvent and
 * currentEvent, and calls notifyListener, which passes this detector to the listener.
 */
package gestures;

import android.content.Context;

import app.imageedit.TwoFingerTouchHandler;

/**
 * Follows two fingers moving up or down together: getShovePixelsDelta() is how far their mean
 * height moved since the last event the listener took (positive downwards).
 */
public class ShoveGestureDetector extends TwoFingerTouchHandler
{
    private final SimpleOnShoveGestureListener listener;

    public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener)
    {
        super(context);
        this.listener = listener;
    }

    @Override
    protected boolean notifyListener()
    {
        return listener.onShove(this);
    }

    public float getShovePixelsDelta()
    {
        // Only pointers 0 and 1 are read, so both events need at least two pointers. Example: a
        // mean y of 300 before and 320 now gives 20.
        return (currentEvent.getY(0) + currentEvent.getY(1)) / 2 - (previousEvent.getY(0) + previousEvent.getY(1)) / 2;
    }

    /** Receives each step of the shove; returns true when it has used the delta. */
    public static class SimpleOnShoveGestureListener
    {
        /**
         * By default the step is ignored and false is returned; subclasses override this.
         */
        public boolean onShove(ShoveGestureDetector detector)
        {
            return false;
        }
    }
}
