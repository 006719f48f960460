/*
 * Exercises StickerView inside a 1000 by 1000 RelativeLayout: dragging, double-tap editing, the
 * scale handle, the delete handle and the style setters. Every test shares setUp, which centres a
 * 400 by 400 sticker and records each listener callback by name in calls. Assertions therefore
 * compare the callback order as a single string.
 */
package app.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    /**
     * Starts empty for each test, since JUnit creates a new instance of the test class for every
     * test method.
     */
    final List<String> calls = new ArrayList<>();
    StickerView sticker;
    RelativeLayout parent;

    @Before
    public void setUp() {
        sticker = new StickerView(RuntimeEnvironment.getApplication());
        parent = new RelativeLayout(RuntimeEnvironment.getApplication());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 400);
        // -1 is RelativeLayout.TRUE, so the sticker is centred and spans (300, 300) to (700, 700)
        // in the parent.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        parent.addView(sticker, params);
        layout();
        sticker.setOperationListener(new ItemControlsView.StickerControlsListener() {
            public void onDelete() { calls.add("delete"); }
            public void onEdit(MotionEvent e) { calls.add("edit"); }
            public void onSelect(View.OnTouchListener l) { calls.add("select"); }
            public void onBringToFront(View.OnTouchListener l) { calls.add("front"); }
        });
    }

    /**
     * Re-measures and lays out the parent, so a size change made by the handle shows up in
     * getWidth.
     */
    private void layout() {
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        parent.measure(spec, spec);
        parent.layout(0, 0, 1000, 1000);
    }

    /**
     * Event times let the tests space their taps, which matters for telling a double tap apart
     * from separate touches.
     */
    private static void touch(View view, long time, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    @Test
    public void dragMovesAndDoubleTapEdits() {
        // Coordinates are in the sticker's own frame. Moving by (50, 30) shifts the sticker's
        // translation by exactly that amount.
        touch(sticker, 0, MotionEvent.ACTION_DOWN, 200, 200);
        touch(sticker, 20, MotionEvent.ACTION_MOVE, 250, 230);
        touch(sticker, 40, MotionEvent.ACTION_UP, 250, 230);
        assertEquals(50, sticker.getTranslationX(), 0.01f);
        assertEquals(30, sticker.getTranslationY(), 0.01f);
        // A single press-drag-release reports select and then front, once each.
        assertEquals("[select, front]", calls.toString());

        calls.clear();
        // Two taps at one spot, with the second press 150 ms after the first and well after the
        // drag, must count as a double tap.
        touch(sticker, 1000, MotionEvent.ACTION_DOWN, 200, 200);
        touch(sticker, 1050, MotionEvent.ACTION_UP, 200, 200);
        touch(sticker, 1150, MotionEvent.ACTION_DOWN, 200, 200);
        touch(sticker, 1200, MotionEvent.ACTION_UP, 200, 200);
        assertTrue(calls.contains("edit"));
    }

    @Test
    public void handleScalesAndRotatesAndDeleteRemoves() {
        // The frame's centre is the parent's centre (500, 500): moving the finger from 100 px
        // right of it to 200 px below it doubles the size and turns it a quarter.
        touch(sticker.scaleHandle, 0, MotionEvent.ACTION_DOWN, 600, 500);
        touch(sticker.scaleHandle, 20, MotionEvent.ACTION_MOVE, 500, 700);
        layout();
        // This is read after layout(), because the new width reaches getWidth only once the parent
        // lays the sticker out again.
        assertEquals(800, sticker.getWidth());
        assertEquals(90, sticker.getRotation(), 0.01f);

        // Delete detaches the sticker from its parent and reports only delete.
        sticker.deleteHandle.performClick();
        assertNull(sticker.getParent());
        assertEquals("[delete]", calls.toString());
    }

    @Test
    public void styleRules() {
        // END, CENTER and START map to 1, 2 and 3 respectively in getAllignmentIntValue.
        sticker.setText_Allignment(Gravity.END);
        assertEquals(1, sticker.getAllignmentIntValue());
        sticker.setText_Allignment(Gravity.CENTER);
        assertEquals(2, sticker.getAllignmentIntValue());
        sticker.setText_Allignment(Gravity.START);
        assertEquals(3, sticker.getAllignmentIntValue());

        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        // setUnderline toggles on each call: the first call gives getUnderlineFind 0 and the
        // second gives 1.
        sticker.setUnderline(icon);
        assertEquals(0, sticker.getUnderlineFind());
        sticker.setUnderline(icon);
        assertEquals(1, sticker.getUnderlineFind());

        // The bold toggle bolds only while getFontType() is the plain font.
        sticker.setFont(Typeface.SERIF, 1);
        assertTrue(sticker.isBold());
        // With bold on, getFontType returns a different typeface, while getFont keeps the one that
        // was passed in.
        assertNotSame(Typeface.SERIF, sticker.getFontType());
        assertSame(Typeface.SERIF, sticker.getFont());
        // Flag 0 turns bold off, and getFontType then returns SERIF itself.
        sticker.setFont(Typeface.SERIF, 0);
        assertSame(Typeface.SERIF, sticker.getFontType());
    }
}
