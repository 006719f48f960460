/*
 * Drives the three gesture detectors with hand-built MotionEvents and checks what their listeners
 * are told. ev builds an event with one pointer per coordinate pair. CoupleActivityTest imports ev
 * and DOWN2 to drive touch on the editor's photo layers. Each test collects listener values in a
 * list or array that the anonymous listener captures, feeds every event in order, and asserts only
 * at the end.
 */
package gestures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorsTest {
    /**
     * The second finger landing: ACTION_POINTER_DOWN with pointer index 1 packed into the bits
     * above ACTION_POINTER_INDEX_SHIFT. UP2 is the same for that finger lifting.
     */
    public static final int DOWN2 = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    public static final int UP2 = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /** An event with one finger per (x, y) pair. */
    public static MotionEvent ev(int action, float... xy) {
        // Pointer ids run 0 to n-1 in argument order, so id and index always match; an odd
        // trailing value is dropped by the integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
            c[i].pressure = 1;
        }
        // Down time, event time, meta state, button state, device, edge flags, source and flags
        // are all zero, and x and y precision are 1.
        return MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void moveMeasuresFromTheLastEventTakenAndIgnoresFingerCountChanges() {
        List<PointF> deltas = new ArrayList<>();
        // Returning false on the second callback makes the detector keep its earlier reference, so
        // the third delta, (20, 10), is measured from (25, 30) and not from (35, 30).
        MoveGestureDetector d = new MoveGestureDetector(RuntimeEnvironment.getApplication(),
                new MoveGestureDetector.SimpleOnMoveGestureListener() {
                    @Override
                    public boolean onMove(MoveGestureDetector g) {
                        deltas.add(g.getFocusDelta());
                        return deltas.size() != 2;
                    }
                });
        d.onTouchEvent(ev(MotionEvent.ACTION_DOWN, 10, 10));
        d.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 25, 30));
        d.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 35, 30));
        d.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 45, 40));
        // Adding a finger moves the focus from (45, 40) to the mean (95, 40), yet the fourth delta
        // is (0, 0). The fifth, (15, 15), runs from (95, 40) to (110, 55).
        d.onTouchEvent(ev(DOWN2, 45, 40, 145, 40));
        d.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 45, 40, 145, 40));
        d.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 55, 50, 165, 60));
        d.onTouchEvent(ev(MotionEvent.ACTION_UP, 55, 50));
        // This move arrives after ACTION_UP and adds no delta, so the list stays at five entries.
        d.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 99, 99));
        assertEquals("[PointF(15.0, 20.0), PointF(10.0, 0.0), PointF(20.0, 10.0), PointF(0.0, 0.0), PointF(15.0, 15.0)]",
                deltas.toString());
    }

    @Test
    public void rotateTakesTheShortWayRoundAndShoveFollowsTheMeanHeight() {
        // Holds the summed rotation delta, the number of onRotate calls and the summed shove
        // delta.
        float[] got = new float[3];
        RotateGestureDetector r = new RotateGestureDetector(RuntimeEnvironment.getApplication(),
                new RotateGestureDetector.SimpleOnRotateGestureListener() {
                    @Override
                    public boolean onRotate(RotateGestureDetector g) {
                        got[0] += g.getRotationDegreesDelta();
                        got[1]++;
                        return true;
                    }
                });
        ShoveGestureDetector s = new ShoveGestureDetector(RuntimeEnvironment.getApplication(),
                new ShoveGestureDetector.SimpleOnShoveGestureListener() {
                    @Override
                    public boolean onShove(ShoveGestureDetector g) {
                        got[2] += g.getShovePixelsDelta();
                        return true;
                    }
                });
        // The mean finger height goes from 105 to 125, a shove of 20. The last move, after the
        // second finger lifts, changes both the line angle and the mean height, but neither
        // detector counts it.
        MotionEvent[] events = {ev(MotionEvent.ACTION_DOWN, 0, 100), ev(DOWN2, 0, 100, -100, 110),
                ev(MotionEvent.ACTION_MOVE, 0, 130, -100, 120), ev(UP2, 0, 130, -100, 120),
                ev(MotionEvent.ACTION_MOVE, 0, 130, 0, 230)};
        for (MotionEvent e : events) {
            r.onTouchEvent(e);
            s.onTouchEvent(e);
        }
        // The line between the fingers turns from 174.29 to -174.29 degrees: 11.42 clockwise.
        // The lifted finger ends both gestures.
        assertEquals(1, got[1], 0);
        assertEquals(-11.42, got[0], 0.01);
        assertEquals(20, got[2], 0.001);
    }

    @Test
    public void edgeTouchSeesEitherFinger() {
        RotateGestureDetector r = new RotateGestureDetector(RuntimeEnvironment.getApplication(),
                new RotateGestureDetector.SimpleOnRotateGestureListener());
        // This is the display's last pixel column, so the second finger of the second event sits
        // on the right edge while the first finger stays 100 px in.
        int right = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels - 1;
        assertFalse(r.isEdgeTouch(ev(DOWN2, 100, 100, 150, 100)));
        assertTrue(r.isEdgeTouch(ev(DOWN2, 100, 100, right, 100)));
    }
}
