/*
 * Drives CropActivity directly. start writes a 200x200 PNG of one colour to external storage and
 * launches the activity on it with crop_image and Cat_no. trace draws an outline on cropDrawView
 * with single-finger events. Clicking outputImageView cuts the photo along the outline, and the
 * tests check the saved file, the activity's result, toasts and the panel views.
 * CropDrawView.points is static, so tests check that it is emptied whenever an outline is thrown
 * away.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import imageedit.CropDrawView;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.Pictures;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    private static final int PHOTO = 0xFF3366CC;

    private static CropActivity start(int cat) throws Exception {
        File photo = Pictures.png(new File(Environment.getExternalStorageDirectory(), "photo.png"), 200, 200, PHOTO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("crop_image", photo.getPath()).putExtra("Cat_no", cat);
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /** Traces n points round a circle of radius 60 about (100, 100), then lifts the finger. */
    private static void trace(CropActivity a, int n) {
        for (int i = 0; i < n; i++) {
            // The points are evenly spaced in angle. With n = 24 the last point, at 345 degrees,
            // carries the ACTION_UP, so the outline ends 15 degrees short of its start.
            double t = 2 * Math.PI * i / n;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // This overload makes a single-pointer event at (x, y) with zero times and zero meta
            // state.
            a.cropDrawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    (float) (100 + 60 * Math.cos(t)), (float) (100 + 60 * Math.sin(t)), 0));
        }
    }

    @Test
    public void cutKeepsTheInsideTrimmedSavesItAndSetsTheResult() throws Exception {
        // Cat_no 1 and 2 are each checked, and the output name follows the number: temp_101.png
        // and temp_102.png.
        for (int cat = 1; cat <= 2; cat++) {
            CropActivity a = start(cat);
            trace(a, 24);
            a.outputImageView.performClick();
            // The result and the file are read only after 1100 ms of looper time has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            File out = new File(Environment.getExternalStorageDirectory(), "CoupleTraditionalDress/Temp/temp_10" + cat + ".png");
            assertEquals(out.getPath(), shadowOf(a).getResultIntent().getStringExtra("out_put"));
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            Bitmap saved = BitmapFactory.decodeFile(out.getPath());
            int w = saved.getWidth(), h = saved.getHeight();
            // The saved cut is trimmed to the circle, so column w/10 at mid height still lies
            // inside it. Pixels 3 in from opposite corners lie outside the circle and must be
            // transparent.
            assertEquals(PHOTO, saved.getPixel(w / 2, h / 2));
            assertEquals(PHOTO, saved.getPixel(w / 10, h / 2));
            assertEquals(0, Color.alpha(saved.getPixel(3, 3)));
            assertEquals(0, Color.alpha(saved.getPixel(w - 4, h - 4)));
            // After the cut the exit menu is shown, and applyButton finishes the activity.
            assertEquals(View.VISIBLE, a.menuLayout.getVisibility());
            a.applyButton.performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void aCutThatCantBeWrittenSaysSoAndSetsNoResult() throws Exception {
        CropActivity a = start(1);
        File dir = new File(Environment.getExternalStorageDirectory(), "CoupleTraditionalDress");
        dir.mkdirs();
        // A plain file named Temp takes the place of the output folder, so the cut cannot be
        // written. The result code stays RESULT_CANCELED, which is Activity's default.
        new File(dir, "Temp").createNewFile();
        trace(a, 24);
        a.outputImageView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void tooShortOrNoOutlineAsksAgain() throws Exception {
        CropActivity a = start(1);
        // Ten points are too few: the click shows a toast, swaps in a new CropDrawView and empties
        // the shared points. A second click then finds no outline at all.
        trace(a, 10);
        CropDrawView traced = a.cropDrawView;
        a.outputImageView.performClick();
        assertEquals("Please crop it properly", ShadowToast.getTextOfLatestToast());
        assertNotSame(traced, a.cropDrawView);
        assertEquals(0, CropDrawView.points.size());
        a.outputImageView.performClick();
        assertEquals("Please crop it", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetStartsANewOutlineOnTheSamePhoto() throws Exception {
        CropActivity a = start(2);
        trace(a, 24);
        // (160, 100) is the first traced point, so the drawn outline covers the photo there until
        // a reset.
        assertNotEquals(PHOTO, drawn(a).getPixel(160, 100));
        a.sourceImageView.performClick();
        assertEquals(0, CropDrawView.points.size());
        // A reset leaves a single child in canvasLayout and shows the photo with no outline.
        assertEquals(1, a.canvasLayout.getChildCount());
        assertEquals(PHOTO, drawn(a).getPixel(160, 100));
    }

    private static Bitmap drawn(CropActivity a) {
        // Draws at a fixed 200x200, the photo's own size, whatever size the view has been laid out
        // at.
        Bitmap shown = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        a.cropDrawView.draw(new Canvas(shown));
        return shown;
    }

    @Test
    public void hintControls() throws Exception {
        CropActivity a = start(1);
        // previewImageView only shows a hint toast, toggleMaskButton hides clearMaskLayout, and
        // closeButton finishes the activity.
        a.previewImageView.performClick();
        assertEquals("Draw on Image ", ShadowToast.getTextOfLatestToast());
        a.toggleMaskButton.performClick();
        assertEquals(View.INVISIBLE, a.clearMaskLayout.getVisibility());
        a.closeButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backShowsTheExitMenuAndDiscardHidesIt() throws Exception {
        CropActivity a = start(1);
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.menuLayout.getVisibility());
        a.discardButton.performClick();
        assertEquals(View.INVISIBLE, a.menuLayout.getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void trimKeepsTheEdgeRowsAndColumnsOfTheContent() {
        // Content at (0, 0) touches the bitmap's own edge and is kept whole at 90x50. Starting at
        // (10, 5), the trim gives the content's own 80x45.
        Bitmap atEdge = trimmed(0, 0);
        assertEquals(90, atEdge.getWidth());
        assertEquals(50, atEdge.getHeight());
        Bitmap inner = trimmed(10, 5);
        assertEquals(80, inner.getWidth());
        assertEquals(45, inner.getHeight());
    }

    /** Trims a 100x60 bitmap whose content spans (left, top) to (89, 49). */
    private static Bitmap trimmed(int left, int top) {
        Bitmap b = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // clipRect's right and bottom edges are exclusive, so the content ends at column 89 and
        // row 49.
        c.clipRect(left, top, 90, 50);
        c.drawColor(PHOTO);
        return CropActivity.trimTransparentBorder(b);
    }
}
