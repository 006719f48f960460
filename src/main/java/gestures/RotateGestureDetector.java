/*
 * Supplies the angle step for a two-finger turn. TwoFingerTouchHandler holds the finger spans
 * deltaX/deltaY and prevDeltaX/prevDeltaY, and calls notifyListener, which passes this detector to
 * the listener.
 */
package gestures;

import android.content.Context;

import app.imageedit.TwoFingerTouchHandler;

/**
 * Follows a turn of two fingers: getRotationDegreesDelta() is the change in the angle of the
 * line between them since the last event the listener took, positive when they turn
 * anticlockwise on the screen.
 */
public class RotateGestureDetector extends TwoFingerTouchHandler
{
    private final SimpleOnRotateGestureListener listener;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener)
    {
        super(context);
        this.listener = listener;
    }

    @Override
    protected boolean notifyListener()
    {
        return listener.onRotate(this);
    }

    public float getRotationDegreesDelta()
    {
        // This is the angle before minus the angle after, with y growing downwards. For example, a
        // span turning from (100,0) to (0,-100) gives 0 - (-90) = 90 degrees.
        double degrees = Math.toDegrees(Math.atan2(prevDeltaY, prevDeltaX) - Math.atan2(deltaY, deltaX));
        // A turn across the negative X axis jumps by 360 degrees: take the short way round.
        if (degrees > 180) {
            // The result always lies in (-180, 180]. For example, 170 minus -170 is 340, which
            // becomes -20.
            degrees -= 360;
        } else if (degrees <= -180) {
            degrees += 360;
        }
        return (float) degrees;
    }

    /** Receives each step of the turn; returns true when it has used the delta. */
    public static class SimpleOnRotateGestureListener
    {
        /**
         * By default the step is ignored and false is returned; subclasses override this.
         */
        public boolean onRotate(RotateGestureDetector detector)
        {
            return false;
        }
    }
}
