/*
 * Runs the eraser screen under Robolectric on a picture written to external storage. It checks
 * erasing, brush restore, colour-threshold auto erase, pan and pinch zoom, undo and redo, slider
 * effects, the background toggle, saving and back handling. Touches go straight to the EraserView
 * through dispatchTouchEvent, using events built by ev from GestureDetectorsTest, and results are
 * read as alpha from erasedBitmap or as pixels of a rendered shot. Undo states arrive through
 * tasks that complete later, so start() and states() poll the main looper until undoList reaches
 * the expected count before anything depends on it.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import static gestures.GestureDetectorsTest.ev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import app.imageedit.EraserView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.Pictures;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/** The eraser screen's jobs, driven through its views and EraserView touches, read from real pixels. */
@RunWith(RobolectricTestRunner.class)
public class EraserActivityTest {
    /**
     * Opaque fill of the test picture; untouched pixels are expected to equal it exactly.
     */
    static final int BLUE = 0xff3366cc;
    ActivityController<EraserActivity> controller;
    EraserActivity activity;
    EraserView view;

    File image(int w, int h) throws Exception {
        return Pictures.png(new File(Environment.getExternalStorageDirectory(), "in.png"), w, h, BLUE);
    }

    /**
     * Passes the picture path and the category as extras and builds the activity. When drawView is
     * null nothing waits; otherwise the picture as loaded must become the one and only undo state
     * before a test begins.
     */
    void start(int category, File file) throws Exception {
        Intent intent = new Intent().putExtra("erase_image_Uri", file.getPath()).putExtra("eraser_cat_no", category);
        controller = Robolectric.buildActivity(EraserActivity.class, intent).setup();
        activity = controller.get();
        view = activity.drawView;
        if (view != null) {
            states(1);
            shot();
        }
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    void slide(int id, int progress) {
        ((SeekBar) activity.findViewById(id)).setProgress(progress);
    }

    /** Draws the view as the screen would and returns what it shows. */
    Bitmap shot() {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /**
     * xy holds x, y pairs, one pair per pointer, in pointer order.
     */
    void touch(int action, float... xy) {
        view.dispatchTouchEvent(ev(action, xy));
    }

    /** A finger stroke from x 50 to 250 along y. */
    void stroke(float y) {
        touch(MotionEvent.ACTION_DOWN, 50, y);
        touch(MotionEvent.ACTION_MOVE, 150, y);
        touch(MotionEvent.ACTION_MOVE, 250, y);
        touch(MotionEvent.ACTION_UP, 250, y);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Two fingers on y 175, centred on x 160: the pinch starts at span a and scales by b / a. */
    void pinch(float a, float b) {
        touch(MotionEvent.ACTION_DOWN, 140 - a / 2, 175);
        // Pointer index 1 goes into the action's index bits, which start at bit 8. The two moves
        // then set the span to a and to b, so pinch(200, 400) doubles the zoom, as checked in the
        // last test.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 140 - a / 2, 175, 180 + a / 2, 175);
        for (float s : new float[] {a, b}) {
            touch(MotionEvent.ACTION_MOVE, 160 - s / 2, 175, 160 + s / 2, 175);
        }
        touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, 160 - b / 2, 175, 160 + b / 2, 175);
        touch(MotionEvent.ACTION_UP, 160 - b / 2, 175);
    }

    /**
     * Polls up to 200 times, sleeping 10 ms and idling the main looper so finished tasks deliver
     * their states. It then asserts the exact count, failing on too few or too many.
     */
    void states(int n) throws Exception {
        for (int i = 0; i < 200 && view.undoList.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(n, view.undoList.size());
    }

    /**
     * The unsigned shift leaves the 0 to 255 alpha byte of the erased bitmap.
     */
    int alpha(int x, int y) {
        return view.erasedBitmap.getPixel(x, y) >>> 24;
    }

    @Test
    public void eraseStrokeClearsUnderTheCursorWithBlur() throws Exception {
        start(1, image(320, 300));
        // A stroke along y 250 is expected to clear y 150, 100 px above the finger. That line is
        // near-transparent, a point 16 px off it is partly transparent from the blur, and the
        // finger's own line is untouched.
        click(R.id.erase_image);
        stroke(250);
        assertTrue(alpha(150, 150) < 40);
        int edge = alpha(150, 166);
        assertTrue(edge > 40 && edge < 250);
        assertEquals(BLUE, view.erasedBitmap.getPixel(150, 250));
        assertEquals(View.VISIBLE, activity.toolPanel.getVisibility());
    }

    @Test
    public void brushStrokePaintsTheOriginalBack() throws Exception {
        start(1, image(320, 300));
        click(R.id.erase_image);
        stroke(250);
        click(R.id.brush_image);
        stroke(250);
        assertEquals(BLUE, view.erasedBitmap.getPixel(150, 150));
    }

    @Test
    public void autoTapClearsColoursWithinTheThreshold() throws Exception {
        // Rows are 320 pixels wide, so the bands are rows 0 to 99 at 0x80 grey, 100 to 199 at
        // 0x8c, 200 to 279 at 0x96 and 280 to 299 near black.
        int[] px = new int[320 * 300];
        for (int i = 0; i < px.length; i++) {
            px[i] = i < 32000 ? 0xff808080 : i < 64000 ? 0xff8c8c8c : i < 89600 ? 0xff969696 : 0xff0a0a0a;
        }
        File f = new File(Environment.getExternalStorageDirectory(), "bands.png");
        Bitmap.createBitmap(px, 320, 300, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
        // Each undo snapshot task runs the moment it is started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start(1, f);
        // With slider 5, a tap at y 150 picks the colour 100 px above, at y 50, and clears the
        // 0x80 band only, since the next band differs by 12 levels.
        click(R.id.restore_image);
        slide(R.id.opacity_level_slider, 5);
        tap(160, 150);
        assertEquals(0, alpha(160, 50));
        assertEquals(255, alpha(160, 150));
        // At 15, a tap picking y 250 clears both 0x96 and 0x8c, which are 10 levels apart. Taps
        // that pick cleared or off-picture points leave the dark band as it is.
        slide(R.id.opacity_level_slider, 15);
        tap(160, 350);
        assertEquals(0, alpha(160, 150));
        assertEquals(0, alpha(160, 250));
        tap(160, 160);
        tap(160, 50);
        assertEquals(255, alpha(160, 290));
        assertEquals(View.VISIBLE, activity.thresholdPanel.getVisibility());

        // The start state plus the two clearing taps give three undo states. undo_image brings the
        // 0x8c band back, and clear_image reapplies that step.
        states(3);
        click(R.id.undo_image);
        assertEquals(255, alpha(160, 250));
        click(R.id.clear_image);
        assertEquals(0, alpha(160, 250));
        assertEquals(255, alpha(160, 290));
    }

    @Test
    public void handPinchZoomsWithinOneToFiveAndDragPans() throws Exception {
        start(1, image(320, 300));
        // reset_image switches to panning. A drag of (30, 40) shifts the picture, so the
        // transparent-to-blue edge lies between x 25 and 35 and between y 35 and 45.
        click(R.id.reset_image);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 140);
        touch(MotionEvent.ACTION_UP, 130, 140);
        Bitmap s = shot();
        assertEquals(0, s.getPixel(25, 60));
        assertEquals(BLUE, s.getPixel(35, 60));
        assertEquals(0, s.getPixel(60, 35));
        assertEquals(BLUE, s.getPixel(60, 45));
        // Pinching from 200 to 1800 would be 9 times, but the zoom stops at 5, and the enlarged
        // picture then reaches y 345. Pinching from 1000 to 190 stops at 1.
        pinch(200, 1800);
        assertEquals(5f, view.zoomScale, 0);
        assertEquals(BLUE, shot().getPixel(160, 345));
        pinch(1000, 190);
        assertEquals(1f, view.zoomScale, 0);
    }

    @Test
    public void undoAndRedoStepThroughSavedStates() throws Exception {
        start(1, image(320, 300));
        click(R.id.erase_image);
        stroke(250);
        // The stroke adds a second undo state. Undo restores the full picture, and a second undo
        // at the first state keeps the list at one.
        states(2);
        click(R.id.erase_image);
        click(R.id.undo_image);
        assertEquals(BLUE, view.erasedBitmap.getPixel(150, 150));
        assertEquals(BLUE, view.erasedBitmap.getPixel(0, 0));
        click(R.id.undo_image);
        assertEquals(1, view.undoList.size());
        click(R.id.erase_image);
        // clear_image redoes the undone stroke.
        click(R.id.clear_image);
        assertTrue(alpha(150, 150) < 40);
        assertEquals(BLUE, view.erasedBitmap.getPixel(150, 250));

        // A new stroke after an undo leaves nothing to redo.
        click(R.id.undo_image);
        stroke(150);
        // Still two states: the stroke at y 150 clears y 50, and clear_image then leaves y 150
        // blue.
        states(2);
        click(R.id.clear_image);
        assertEquals(BLUE, view.erasedBitmap.getPixel(150, 150));
        assertTrue(alpha(150, 50) < 40);
    }

    @Test
    public void slidersSetWidthOffsetAndHardness() throws Exception {
        start(1, image(320, 300));
        click(R.id.erase_image);
        // With these values a stroke along y 250 clears fully at y 200, 50 px above the finger,
        // with a soft edge between y 227 and 236.
        slide(R.id.brush_size_slider, 52);
        slide(R.id.scale_size_slider, 50);
        slide(R.id.hardness_level_slider, 0);
        stroke(250);
        assertEquals(0, alpha(150, 200));
        assertTrue(alpha(150, 227) < 40);
        assertTrue(alpha(150, 236) > 245);
    }

    @Test
    public void backgroundToggleSwitchesBlueAndSquares() throws Exception {
        start(1, image(320, 300));
        // Each tap switches the background drawable. Drawing it into a 4 by 4 bitmap and reading
        // (2, 2) gives the first colour, then the second.
        for (int color : new int[] {0xff1e5aa8, 0xffc8c8c8}) {
            click(R.id.toggle_image);
            Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            activity.backgroundLayout.getBackground().setBounds(0, 0, 4, 4);
            activity.backgroundLayout.getBackground().draw(new Canvas(b));
            assertEquals(color, b.getPixel(2, 2));
        }
    }

    @Test
    public void saveWritesTheCategoryTempFileAndResult() throws Exception {
        // Categories 1 and 2 are saved as temp_101.png and temp_102.png, and the path comes back
        // as the out_put_eraser result extra. The file keeps the erased transparency and the
        // untouched blue.
        for (int category = 1; category <= 2; category++) {
            start(category, image(320, 300));
            click(R.id.erase_image);
            stroke(250);
            click(R.id.save_image);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            String path = shadowOf(activity).getResultIntent().getStringExtra("out_put_eraser");
            assertTrue(path.endsWith("/temp_10" + category + ".png"));
            Bitmap saved = BitmapFactory.decodeFile(path);
            assertTrue((saved.getPixel(150, 150) >>> 24) < 40);
            assertEquals(BLUE, saved.getPixel(150, 250));
        }
    }

    @Test
    public void aSaveThatCantBeWrittenSaysSoAndSetsNoResult() throws Exception {
        start(1, image(320, 300));
        File dir = new File(Environment.getExternalStorageDirectory(), "CoupleTraditionalDress");
        dir.mkdirs();
        // A plain file at CoupleTraditionalDress/Temp makes the save fail: a toast is shown and
        // the result stays RESULT_CANCELED.
        new File(dir, "Temp").createNewFile();
        click(R.id.save_image);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void backShowsHelpWhoseOkLeavesAndCancelHides() throws Exception {
        start(1, image(320, 300));
        // done_image and back both show the help panel; cancel_button hides it and ok_button
        // finishes the screen.
        click(R.id.done_image);
        View help = activity.findViewById(R.id.help_layout_panel);
        assertEquals(View.VISIBLE, help.getVisibility());
        click(R.id.cancel_button);
        assertEquals(View.INVISIBLE, help.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, help.getVisibility());
        assertTrue(!activity.isFinishing());
        click(R.id.ok_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bigImageFitsTheScreenAndMissingImageFinishes() throws Exception {
        // A 640 by 600 picture is loaded at 320 by 300, half its size, and a missing file finishes
        // the activity.
        start(1, image(640, 600));
        assertEquals(320, view.erasedBitmap.getWidth());
        assertEquals(300, view.erasedBitmap.getHeight());
        start(1, new File("/nowhere.png"));
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void zoomedStrokeClearsWhereTheCursorShows() throws Exception {
        start(1, image(320, 300));
        // At 2 times zoom, a stroke along screen y 300 clears screen y 200, 100 px above, while
        // the finger's own point stays blue. So erasing follows the cursor as drawn on screen.
        pinch(200, 400);
        assertEquals(2f, view.zoomScale, 0.01);
        shot();
        click(R.id.erase_image);
        stroke(300);
        Bitmap s = shot();
        assertTrue((s.getPixel(160, 200) >>> 24) < 40);
        assertEquals(BLUE, s.getPixel(160, 300));
    }
}
