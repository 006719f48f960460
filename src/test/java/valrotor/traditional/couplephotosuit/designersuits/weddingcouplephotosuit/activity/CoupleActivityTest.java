/*
 * Drives CoupleActivity under Robolectric. Buttons are clicked by id, activities started for a
 * result are read back with next() and answered with receiveResult, and delayed work runs by
 * advancing the main looper. Photos come from PNGs written into a temporary folder. The screen is
 * checked through drawn pixels, a layer's image matrix and toast texts. photo chains the gallery
 * pick, the crop panel and CropActivity's answer, so tests on the man's or woman's layer begin
 * with it.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import static gestures.GestureDetectorsTest.DOWN2;
import static gestures.GestureDetectorsTest.ev;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.imageedit.CropImageHolder;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.Pictures;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

@RunWith(RobolectricTestRunner.class)
public class CoupleActivityTest {
    /**
     * Holds the PNGs each test writes; JUnit deletes it after every test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    CoupleActivity a;
    int files;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume and makes it visible, which
        // the pixel reads below rely on.
        a = Robolectric.buildActivity(CoupleActivity.class).setup().get();
    }

    <T extends View> T v(int id) {
        // The return type is inferred from the caller, so a wrong view type fails with
        // ClassCastException where the value is used.
        return a.findViewById(id);
    }

    void click(int id) {
        v(id).performClick();
    }

    IntentForResult next() {
        // Consumes the oldest recorded start-for-result and returns null once none is left, which
        // the tests use to show that nothing was launched.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    void idle(int ms) {
        // Advances the looper clock by ms and runs work posted with delays up to that point. The
        // tests wait 300 ms before reading a CropActivity or EraserActivity start and 500 ms
        // before an EffectsActivity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    File png(int w, int h, int color) throws Exception {
        return Pictures.png(tmp.newFile(), w, h, color);
    }

    /** Taps a pick button and answers the gallery with the file. */
    void pick(int button, File file) {
        click(button);
        IntentForResult r = next();
        // Every gallery pick goes out as ACTION_PICK with request code 20, whichever button asked
        // for it.
        assertEquals(Intent.ACTION_PICK, r.intent.getAction());
        assertEquals(20, r.requestCode);
        // Answers as the gallery would: RESULT_OK with the file's Uri as data.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Pick, crop panel, CropActivity answering with the file: returns CropActivity's start. */
    IntentForResult photo(int button, File result) throws Exception {
        // The gallery photo is a 300x200 grey PNG, but the layer ends up showing the result file
        // that CropActivity returns.
        pick(button, png(300, 200, Color.GRAY));
        assertEquals(View.VISIBLE, v(R.id.left_panel).getVisibility());
        click(R.id.confirm_crop);
        idle(300);
        IntentForResult r = next();
        // The CropActivity start is read only after the 300 ms idle, and its reply carries the cut
        // file's path in out_put.
        assertEquals(CropActivity.class.getName(), r.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("out_put", result.getPath()));
        return r;
    }

    /** The scene row's gallery button answered with a blue photo, cropped and previewed: the scene. */
    Bitmap sceneFromGallery() throws Exception {
        ((ViewGroup) ((ViewGroup) v(R.id.background_scroll)).getChildAt(0)).getChildAt(0).performClick();
        // The scene row's first entry, clicked first, is its gallery button. This answers that
        // pick with a 200x100 blue PNG without checking the request code.
        shadowOf(a).receiveResult(next().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(200, 100, Color.BLUE))));
        // A scene pick opens crop_layout with right_panel, whereas a photo pick opens left_panel.
        assertEquals(View.VISIBLE, v(R.id.crop_layout).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.right_panel).getVisibility());
        idle(300);
        click(R.id.preview_crop);
        return shown(R.id.header_imageview);
    }

    /** A 100 px square PNG, red on the left half and blue on the right. */
    File halves() throws Exception {
        // drawRect covers columns 50 to 99, so column 10 is red, and a horizontal mirror turns it
        // blue.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Paint p = new Paint();
        p.setColor(Color.BLUE);
        new Canvas(b).drawRect(50, 0, 100, 100, p);
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static int pixel(View view, int x, int y) {
        // Renders the whole view at its own size, so the view must be laid out with a nonzero
        // width and height.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    /** A pixel above the placeholders' words. */
    static int probe(Bitmap b) {
        // A 200x100 picture is read at (100, 25).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 4);
    }

    Bitmap shown(int id) {
        // Fails with ClassCastException unless the view holds a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) v(id)).getDrawable()).getBitmap();
    }

    static float[] values(ImageView view) {
        float[] f = new float[9];
        // getValues fills the 3x3 matrix row by row, so the Matrix.M* constants index this array.
        view.getImageMatrix().getValues(f);
        return f;
    }

    static void touch(View view, MotionEvent... events) {
        for (MotionEvent e : events) {
            // Each event goes through the view's own touch handling, in the given order.
            view.dispatchTouchEvent(e);
        }
    }

    @Test
    public void backgroundRowSetsTheSceneAndCropsAGalleryPhotoToIt() throws Exception {
        // rotate_imageview opens the scene row of 24 entries. Entry 5 shows bg_5, and the two are
        // compared only at the probe pixel.
        click(R.id.rotate_imageview);
        assertEquals(View.VISIBLE, v(R.id.background_scroll).getVisibility());
        ViewGroup row = (ViewGroup) ((ViewGroup) v(R.id.background_scroll)).getChildAt(0);
        assertEquals(24, row.getChildCount());
        row.getChildAt(5).performClick();
        assertEquals(probe(BitmapFactory.decodeResource(a.getResources(), R.drawable.bg_5)),
                probe(shown(R.id.header_imageview)));

        Bitmap scene = sceneFromGallery();
        // A gallery scene sets photoMode to 3 and is cropped so that width over height is 480/800
        // = 0.6, within 0.02, even though the source is 2:1.
        assertEquals(3, a.photoMode);
        assertEquals(Color.BLUE, probe(scene));
        assertEquals(480 / 800f, scene.getWidth() / (float) scene.getHeight(), 0.02);
        assertEquals(View.INVISIBLE, v(R.id.crop_layout).getVisibility());
    }

    @Test
    public void suitRowShowsTheSuitOverTheScene() {
        // undo_imageview opens the suit row, and entry 6 shows img_7. The suit's top-left pixel is
        // fully transparent.
        click(R.id.undo_imageview);
        assertEquals(View.VISIBLE, v(R.id.sticker_scroll).getVisibility());
        ViewGroup row = (ViewGroup) ((ViewGroup) v(R.id.sticker_scroll)).getChildAt(0);
        row.getChildAt(6).performClick();
        Bitmap suit = shown(R.id.background_imageview);
        assertEquals(probe(BitmapFactory.decodeResource(a.getResources(), R.drawable.img_7)), probe(suit));
        assertEquals(0, Color.alpha(suit.getPixel(0, 0)));
    }

    @Test
    public void manPhotoIsCroppedThenMovedTurnedAndScaledByTouch() throws Exception {
        click(R.id.zoom_imageview);
        assertEquals(View.VISIBLE, v(R.id.left_toolbar).getVisibility());
        // The man's photo comes from share_button: CropActivity gets request 21, Cat_no 1 and the
        // path of CropImageHolder.manFile, which exists by then.
        IntentForResult crop = photo(R.id.share_button, png(100, 100, Color.GREEN));
        assertEquals(21, crop.requestCode);
        assertEquals(1, crop.intent.getIntExtra("Cat_no", 0));
        assertEquals(CropImageHolder.manFile.getPath(), crop.intent.getStringExtra("crop_image"));
        assertTrue(CropImageHolder.manFile.isFile());
        ImageView top = v(R.id.top_imageview);
        assertEquals(Color.GREEN, pixel(top, 10, 10));

        // A one-finger drag of (30, 20) becomes the layer matrix's translation.
        touch(top, ev(MotionEvent.ACTION_DOWN, 100, 100), ev(MotionEvent.ACTION_MOVE, 130, 120),
                ev(MotionEvent.ACTION_UP, 130, 120));
        assertEquals(30, values(top)[Matrix.MTRANS_X], 0.01);
        assertEquals(20, values(top)[Matrix.MTRANS_Y], 0.01);

        // A quarter turn clockwise, then the fingers spread from 300 to 450 to 675 px apart.
        touch(top, ev(MotionEvent.ACTION_DOWN, 0, 0), ev(DOWN2, 0, 0, 300, 0),
                ev(MotionEvent.ACTION_MOVE, 0, 0, 0, 300), ev(MotionEvent.ACTION_MOVE, 0, 0, 0, 450),
                ev(MotionEvent.ACTION_MOVE, 0, 0, 0, 675));
        float[] f = values(top);
        // For scale s and turn θ, MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ. atan2 of the pair
        // therefore gives the 90 degree turn and hypot gives the net scale of 1.5. The earlier
        // translation does not enter these two entries.
        assertEquals(90, Math.toDegrees(Math.atan2(f[Matrix.MSKEW_Y], f[Matrix.MSCALE_X])), 0.1);
        assertEquals(1.5, Math.hypot(f[Matrix.MSKEW_Y], f[Matrix.MSCALE_X]), 0.01);
    }

    @Test
    public void womanPhotoIsCroppedThenMovedByTouch() throws Exception {
        // The woman's photo comes from help_button with request 22, Cat_no 2 and
        // CropImageHolder.womanFile, and it lands on bottom_imageview.
        IntentForResult crop = photo(R.id.help_button, png(100, 100, Color.MAGENTA));
        assertEquals(22, crop.requestCode);
        assertEquals(2, crop.intent.getIntExtra("Cat_no", 0));
        assertEquals(CropImageHolder.womanFile.getPath(), crop.intent.getStringExtra("crop_image"));
        ImageView bottom = v(R.id.bottom_imageview);
        assertEquals(Color.MAGENTA, pixel(bottom, 10, 10));
        // No ACTION_UP is sent; the move alone shifts the layer by (-10, 25).
        touch(bottom, ev(MotionEvent.ACTION_DOWN, 50, 50), ev(MotionEvent.ACTION_MOVE, 40, 75));
        assertEquals(-10, values(bottom)[Matrix.MTRANS_X], 0.01);
        assertEquals(25, values(bottom)[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void manPhotoCutOutAfterTheWomansFollowsTheFinger() throws Exception {
        // The woman's photo is cut out first, yet the drag afterwards still moves top_imageview by
        // (30, 20).
        photo(R.id.help_button, png(100, 100, Color.MAGENTA));
        photo(R.id.share_button, png(100, 100, Color.GREEN));
        ImageView top = v(R.id.top_imageview);
        touch(top, ev(MotionEvent.ACTION_DOWN, 100, 100), ev(MotionEvent.ACTION_MOVE, 130, 120));
        assertEquals(30, values(top)[Matrix.MTRANS_X], 0.01);
        assertEquals(20, values(top)[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void backFromAPhotoCropPanelLeavesOnlyTheSceneRowForAScenePick() throws Exception {
        // Back closes the crop panel opened by the man's photo pick. A later scene pick must then
        // go to the scene and keep left_panel hidden.
        pick(R.id.share_button, png(300, 200, Color.GRAY));
        a.onBackPressed();
        assertEquals(View.INVISIBLE, v(R.id.crop_layout).getVisibility());
        click(R.id.rotate_imageview);
        assertEquals(Color.BLUE, probe(sceneFromGallery()));
        assertEquals(View.INVISIBLE, v(R.id.left_panel).getVisibility());
    }

    @Test
    public void cropOfAPickThatOutlivedTheEditorOnlyClosesThePanel() throws Exception {
        // The gallery is started from the first instance and answered to the recreated one.
        // Confirming the crop then only hides left_panel and starts nothing.
        ActivityController<CoupleActivity> editor = Robolectric.buildActivity(CoupleActivity.class).setup();
        a = editor.get();
        click(R.id.share_button);
        IntentForResult gallery = next();
        a = editor.recreate().get();
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(300, 200, Color.GRAY))));
        click(R.id.confirm_crop);
        idle(300);
        assertEquals(View.INVISIBLE, v(R.id.left_panel).getVisibility());
        assertNull(next());
    }

    @Test
    public void mirrorFlipsTheLayerAndBackOnceAPhotoIsSet() throws Exception {
        // With no photo set, rotate_left_button only shows a toast about the man's photo, and
        // rotate_right_button does the same for the woman's.
        click(R.id.rotate_left_button);
        assertEquals("Please select men image", ShadowToast.getTextOfLatestToast());
        click(R.id.rotate_right_button);
        assertEquals("Please select women image", ShadowToast.getTextOfLatestToast());

        photo(R.id.share_button, halves());
        ImageView top = v(R.id.top_imageview);
        // Column 10 of the halves PNG is red until mirrored. One click turns it blue, a new photo
        // resets it to red, and a second click restores red.
        assertEquals(Color.RED, pixel(top, 10, 10));
        click(R.id.rotate_left_button);
        assertEquals(Color.BLUE, pixel(top, 10, 10));
        photo(R.id.share_button, halves());
        assertEquals(Color.RED, pixel(top, 10, 10));
        click(R.id.rotate_left_button);
        assertEquals(Color.BLUE, pixel(top, 10, 10));
        click(R.id.rotate_left_button);
        assertEquals(Color.RED, pixel(top, 10, 10));
    }

    @Test
    public void skinToneTintsTheChosenLayerAndBlankResetsIt() throws Exception {
        // With no photos set, undo_button and redo_button only ask for the man's and the woman's
        // photo, and the colour strip stays hidden.
        click(R.id.undo_button);
        assertEquals("Please select man image", ShadowToast.getTextOfLatestToast());
        click(R.id.redo_button);
        assertEquals("Please select woman image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, v(R.id.color_scroll).getVisibility());

        // Both layers are white, so a tint reads back as exactly the chosen colour.
        photo(R.id.share_button, png(100, 100, Color.WHITE));
        photo(R.id.help_button, png(100, 100, Color.WHITE));
        click(R.id.flip_imageview_2);
        assertEquals(View.VISIBLE, v(R.id.bottom_toolbar).getVisibility());
        click(R.id.undo_button);
        assertEquals(View.VISIBLE, v(R.id.color_scroll).getVisibility());
        // Each of the 42 entries is a group whose first child is clicked. Entry 1 tints the man's
        // layer 0xFFFFDBAC and leaves the woman's white, and entry 0 resets the man's layer to
        // white.
        ViewGroup strip = (ViewGroup) ((ViewGroup) v(R.id.color_scroll)).getChildAt(0);
        assertEquals(42, strip.getChildCount());
        ((ViewGroup) strip.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(0xFFFFDBAC, pixel(v(R.id.top_imageview), 10, 10));
        assertEquals(Color.WHITE, pixel(v(R.id.bottom_imageview), 10, 10));
        ((ViewGroup) strip.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Color.WHITE, pixel(v(R.id.top_imageview), 10, 10));

        // After two redo_button clicks the strip tints the woman's layer, and entry 3 gives it
        // 0xFFF1C27D.
        click(R.id.redo_button);
        click(R.id.redo_button);
        ((ViewGroup) strip.getChildAt(3)).getChildAt(0).performClick();
        assertEquals(0xFFF1C27D, pixel(v(R.id.bottom_imageview), 10, 10));
    }

    @Test
    public void eraseOpensTheEraserOnTheSavedCropAndShowsItsResult() throws Exception {
        // Without a photo, brush_button and button_aa only show a toast, and after the 300 ms wait
        // nothing has been started.
        click(R.id.brush_button);
        assertEquals("Please select man image", ShadowToast.getTextOfLatestToast());
        click(R.id.button_aa);
        assertEquals("Please select woman image", ShadowToast.getTextOfLatestToast());
        idle(300);
        assertNull(next());

        photo(R.id.share_button, png(100, 100, Color.GREEN));
        // After flip_imageview, brush_button starts EraserActivity with request 23 and manFile as
        // erase_image_Uri. The file it returns in out_put_eraser replaces the layer's picture.
        click(R.id.flip_imageview);
        click(R.id.brush_button);
        idle(300);
        IntentForResult eraser = next();
        assertEquals(EraserActivity.class.getName(), eraser.intent.getComponent().getClassName());
        assertEquals(23, eraser.requestCode);
        assertEquals(CropImageHolder.manFile.toString(), eraser.intent.getStringExtra("erase_image_Uri"));
        shadowOf(a).receiveResult(eraser.intent, Activity.RESULT_OK,
                new Intent().putExtra("out_put_eraser", png(100, 100, Color.YELLOW).getPath()));
        assertEquals(Color.YELLOW, pixel(v(R.id.top_imageview), 10, 10));
    }

    @Test
    public void nextSavesTheCompositionForEffectsWhoseOkFinishes() throws Exception {
        ((ViewGroup) ((ViewGroup) v(R.id.sticker_scroll)).getChildAt(0)).getChildAt(0).performClick();
        // With suit entry 0 chosen, eraser_imageview saves the composition and, after 500 ms,
        // starts EffectsActivity with request 101 and the saved path in image_Uri.
        click(R.id.eraser_imageview);
        idle(500);
        IntentForResult effects = next();
        assertEquals(EffectsActivity.class.getName(), effects.intent.getComponent().getClassName());
        assertEquals(101, effects.requestCode);
        View area = v(R.id.left_layout);
        Bitmap saved = BitmapFactory.decodeFile(effects.intent.getStringExtra("image_Uri"));
        // The saved picture is as wide as left_layout and matches the suit at the probe pixel.
        assertEquals(area.getWidth(), saved.getWidth());
        assertEquals(probe(shown(R.id.background_imageview)), probe(saved));
        assertFalse(a.isFinishing());
        // A RESULT_OK answer with no data is enough to finish the editor.
        shadowOf(a).receiveResult(effects.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backShowsTheExitPanelWhoseApplyHidesAndCloseFinishes() {
        // Back opens panel_bottom. apply_button hides it and keeps the editor open, while
        // close_button finishes the editor.
        a.onBackPressed();
        assertEquals(View.VISIBLE, v(R.id.panel_bottom).getVisibility());
        click(R.id.apply_button);
        assertEquals(View.INVISIBLE, v(R.id.panel_bottom).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        click(R.id.close_button);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aBadGalleryImageIsRefusedAndOpensNothing() throws Exception {
        // An empty file, which does not decode, and a 10x40 PNG are both refused, each with one
        // toast, and crop_layout stays hidden.
        pick(R.id.share_button, tmp.newFile());
        pick(R.id.share_button, png(10, 40, Color.RED));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Incompatible image,Please select another image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, v(R.id.crop_layout).getVisibility());
    }
}
