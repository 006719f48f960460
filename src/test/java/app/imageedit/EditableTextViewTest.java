/*
 * Drives an EditableTextView with synthetic touches on a 400 by 400 layout. It checks where the
 * image sits after a drag and after a scale-and-rotate gesture, and which listener callbacks fire.
 * The measured point is the image's top-left corner mapped through view.matrix.
 */
package app.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

@RunWith(RobolectricTestRunner.class)
public class EditableTextViewTest {

    /**
     * Returns whether the view consumed the event, so a false result means the touch was not
     * handled by this view.
     */
    private static boolean touch(View view, int action, float x, float y) {
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Maps the image's own origin through the view's matrix, giving the point where the image's
     * top-left corner is drawn.
     */
    private static float[] topLeft(EditableStickerView view) {
        float[] point = {0, 0};
        view.matrix.mapPoints(point);
        return point;
    }

    @Test
    public void touchesDragScaleRotateAndDelete() {
        final List<String> calls = new ArrayList<>();
        final EditableTextView view = new EditableTextView(RuntimeEnvironment.getApplication());
        view.setOperationListener(new EditableTextView.EditableTextListener() {
            public void removeItem() { calls.add("remove"); }
            public void selectItem(EditableTextView v) { calls.add(v == view ? "select" : "other"); }
            public void raiseItem(EditableTextView v) { calls.add(v == view ? "raise" : "other"); }
        });
        view.setImageResource(R.drawable.item_edit);
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 400, 400);
        // The image is placed at (100, 100)..(300, 300); a touch beside it passes on.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 20, 20));

        // Dragging from (200, 200) to (250, 220) moves the image by (50, 20), so its corner goes
        // from (100, 100) to (150, 120).
        touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, 250, 220);
        touch(view, MotionEvent.ACTION_UP, 250, 220);
        assertEquals(150, topLeft(view)[0], 0.5f);
        assertEquals(120, topLeft(view)[1], 0.5f);
        // The whole drag produces exactly one select and one raise, in that order, not one per
        // event.
        assertEquals("[select, raise]", calls.toString());

        // The scale handle sits on the bottom-right corner (350, 320), 100, 100 from the centre;
        // moving it to -200, 200 from the centre doubles the image and turns it a quarter.
        view.setInEdit(true);
        touch(view, MotionEvent.ACTION_DOWN, 350, 320);
        touch(view, MotionEvent.ACTION_MOVE, 50, 420);
        touch(view, MotionEvent.ACTION_UP, 50, 420);
        // The top-left was (-100, -100) from the centre (250, 220). Doubled it is (-200, -200),
        // and turned a quarter it is (200, -200), which lands at (450, 20).
        assertEquals(450, topLeft(view)[0], 0.5f);
        assertEquals(20, topLeft(view)[1], 0.5f);

        calls.clear();
        // Touching the new top-left corner (450, 20) reaches the delete control, which fires
        // remove and nothing else.
        touch(view, MotionEvent.ACTION_DOWN, 450, 20);
        assertEquals("[remove]", calls.toString());
    }
}
