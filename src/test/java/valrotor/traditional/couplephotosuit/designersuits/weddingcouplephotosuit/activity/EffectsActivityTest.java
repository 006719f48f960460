/*
 * Runs the effects editor under Robolectric on a small solid-colour picture. It checks the filter
 * strip, the sticker and text-art grids, the text styling tools, panel switching, item limits,
 * saving and back handling by tapping the editor's views and reading back pixels, toasts, dialogs
 * and started intents. A fresh activity is built before every test, and each click is followed by
 * a short looper idle so posted work has run before anything is asserted. Expected colours come
 * from the drawable resources themselves through res(), and the static canvasLayout, stickerViews,
 * textViews and currentStickerView of EffectsActivity are read as the editor's shared state.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.imageedit.EditableStickerView;
import app.imageedit.EditableTextView;
import app.imageedit.StickerView;
import filters.BrightnessFilter;
import com.zomato.photofilters.imageprocessors.Filter;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.Pictures;

/** The effects editor's jobs and the rules they rest on, driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class EffectsActivityTest {
    /**
     * Fill colour of the input picture; filtered, restored and saved pixels are compared with it.
     */
    static final int BASE = Color.rgb(100, 120, 140);
    /**
     * Toast shown when an item limit is reached; assertEquals compares whole strings, so the
     * trailing space has to match.
     */
    static final String FULL = "Please remove some stickers to add new stickers ";
    EffectsActivity a;

    /**
     * Writes a 40 by 30 picture in BASE to the app's files directory and passes its path as the
     * image_Uri extra. setup() then runs the activity through create, start and resume, and a 300
     * ms idle lets delayed startup work finish before any view is read.
     */
    @Before
    public void start() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File in = Pictures.png(new File(c.getFilesDir(), "in.png"), 40, 30, BASE);
        a = Robolectric.buildActivity(EffectsActivity.class,
                new Intent(c, EffectsActivity.class).putExtra("image_Uri", in.getPath())).setup().get();
        idle(300);
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span,
     * including delayed posts.
     */
    void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The 20 ms idle after each tap lets handlers that post their work finish before the caller
     * asserts.
     */
    void click(View v) {
        v.performClick();
        idle(20);
    }

    void click(int id) {
        click(a.findViewById(id));
    }

    /**
     * Reads one pixel of a drawable's bitmap; any drawable that is not a BitmapDrawable throws
     * ClassCastException here.
     */
    static int px(Drawable d, int x, int y) {
        return ((BitmapDrawable) d).getBitmap().getPixel(x, y);
    }

    /**
     * Looks the drawable up by resource name, decodes it and reads one pixel, so expectations
     * follow the shipped artwork rather than fixed colours.
     */
    int res(String name, int x, int y) {
        return BitmapFactory.decodeResource(a.getResources(),
                a.getResources().getIdentifier(name, "drawable", a.getPackageName())).getPixel(x, y);
    }

    /**
     * Renders the view at its laid-out size; a view not yet laid out has zero width or height, and
     * createBitmap throws.
     */
    static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Every event gets down time 0 and event time t, so callers pass rising t values and
     * time-based gesture handling, such as the double tap further down, sees real gaps.
     */
    static void touch(View v, long t, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x, y, 0));
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Newly added and newly raised items are expected at the end of canvasLayout, so this is the
     * item drawn on top.
     */
    static View last() {
        return EffectsActivity.canvasLayout.getChildAt(EffectsActivity.canvasLayout.getChildCount() - 1);
    }

    /**
     * Depth-first search that checks the view before its children and returns the first match, or
     * null when the tree holds none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void filterStripAppliesOneFilterToTheOriginal() {
        // Opening the filter tool shows the strip. Its first child is the row of 21 thumbnails,
        // each expected to show drawable effects_i, compared at pixel (2, 2).
        click(a.filterToolIcon);
        assertTrue(shown(a.effectsScroll));
        ViewGroup row = (ViewGroup) a.effectsScroll.getChildAt(0);
        assertEquals(21, row.getChildCount());
        for (int i = 0; i < 21; i++) {
            assertEquals(res("effects_" + i, 2, 2), px(((ImageView) row.getChildAt(i)).getDrawable(), 2, 2));
        }
        // Builds the expected pixel independently: a brightness 30 filter is run on a mutable copy
        // of originalBitmap, so the activity's original is left as it was.
        Filter brightness = new Filter();
        brightness.addSubFilter(new BrightnessFilter(30));
        int expected = brightness.processFilter(a.originalBitmap.copy(Bitmap.Config.ARGB_8888, true)).getPixel(5, 5);
        assertNotEquals(BASE, expected);
        // Tapping slot 5 twice must give the same pixel, which holds only if each filter is
        // applied to the untouched original rather than to the previous result.
        for (int round = 0; round < 2; round++) {
            click(row.getChildAt(5));
            assertEquals(expected, px(a.previewImage.getDrawable(), 5, 5));
        }
        // The chosen thumbnail carries filter_selected as its background, and picking slot 12
        // removes it from slot 5, so only one slot is marked at a time.
        assertEquals(res("filter_selected", 1, 1), px(row.getChildAt(5).getBackground(), 1, 1));
        click(row.getChildAt(12));
        assertNull(row.getChildAt(5).getBackground());
        assertNotNull(row.getChildAt(12).getBackground());
        assertNotEquals(expected, px(a.previewImage.getDrawable(), 5, 5));
        // Slot 0 brings the preview back to BASE, and originalBitmap itself still holds BASE after
        // all the filtering.
        click(row.getChildAt(0));
        assertEquals(BASE, px(a.previewImage.getDrawable(), 5, 5));
        assertEquals(BASE, a.originalBitmap.getPixel(5, 5));
    }

    @Test
    public void stickersAreAddedMovedScaledRaisedAndDeleted() {
        click(a.stickerToolIcon);
        assertTrue(shown(a.stickerPanel));
        // The caps tab lists 23 entries. Picking position 2 adds caps3, because grid positions map
        // to 1-based resource names, and the pick closes the panel.
        click(a.capsTabButton);
        assertEquals(23, a.stickerGrid.getAdapter().getCount());
        a.stickerGrid.performItemClick(null, 2, 2);
        idle(20);
        assertFalse(shown(a.stickerPanel));
        EditableStickerView first = (EditableStickerView) last();
        int w = first.getWidth();
        int h = first.getHeight();
        // The sticker is expected to span the view's centre plus or minus half, where half is a
        // quarter of the smaller side. A 400 by 300 view gives half 75, and the probe 16 px inside
        // the top-left corner lands at (141, 91).
        int half = Math.min(w, h) / 4;
        int colour = res("caps3", 2, 2);
        assertEquals(colour, draw(first).getPixel(w / 2 - half + 16, h / 2 - half + 16));
        // A 40 px drag to the right from the centre moves the image. The old probe turns
        // transparent, and a point 16 px inside the new right edge, w / 2 + half + 40 - 16, shows
        // the sticker.
        touch(first, 0, ACTION_DOWN, w / 2, h / 2);
        touch(first, 10, ACTION_MOVE, w / 2 + 40, h / 2);
        touch(first, 20, ACTION_UP, w / 2 + 40, h / 2);
        Bitmap moved = draw(first);
        assertEquals(0, moved.getPixel(w / 2 - half + 16, h / 2 - half + 16));
        assertEquals(colour, moved.getPixel(w / 2 + half + 24, h / 2 - half + 16));
        // A second sticker is added from the same grid, giving two entries in stickerViews.
        click(a.stickerToolIcon);
        a.stickerGrid.performItemClick(null, 4, 4);
        EditableStickerView second = (EditableStickerView) last();
        assertEquals(2, EffectsActivity.stickerViews.size());
        // A plain tap on the first sticker selects and raises it. It becomes currentStickerView,
        // moves to the top of canvasLayout and to the end of stickerViews, so list order follows
        // drawing order.
        touch(first, 30, ACTION_DOWN, w / 2 + 40, h / 2);
        touch(first, 40, ACTION_UP, w / 2 + 40, h / 2);
        assertSame(first, EffectsActivity.currentStickerView);
        assertSame(first, last());
        assertSame(first, EffectsActivity.stickerViews.get(1));
        // The drag starts at the bottom-right corner, half from the moved centre on each axis, and
        // pulls it out to 2 * half, which doubles the size. The sticker then spans the centre plus
        // or minus 2 * half, so a point 1.5 * half up and left of the centre lies on it.
        touch(first, 50, ACTION_DOWN, w / 2 + 40 + half, h / 2 + half);
        touch(first, 60, ACTION_MOVE, w / 2 + 40 + 2 * half, h / 2 + 2 * half);
        touch(first, 70, ACTION_UP, w / 2 + 40 + 2 * half, h / 2 + 2 * half);
        assertEquals(colour, draw(first).getPixel(w / 2 + 40 - half * 3 / 2, h / 2 - half * 3 / 2));
        // A touch where the top-left corner sits after doubling hits the delete handle. The
        // sticker leaves canvasLayout and stickerViews, the second sticker remains, and
        // stickerCount drops to 1.
        touch(first, 80, ACTION_DOWN, w / 2 + 40 - 2 * half, h / 2 - 2 * half);
        assertEquals(-1, EffectsActivity.canvasLayout.indexOfChild(first));
        assertEquals(1, EffectsActivity.stickerViews.size());
        assertSame(second, EffectsActivity.stickerViews.get(0));
        assertEquals(1, a.stickerCount);
    }

    @Test
    public void textArtGridAddsTextItems() {
        click(a.textArtToolIcon);
        assertTrue(shown(a.textArtPanel));
        // The text-art grid lists 44 entries; position 25 adds text26 as an EditableTextView
        // tracked in textViews and closes the panel.
        assertEquals(44, a.textArtGrid.getAdapter().getCount());
        a.textArtGrid.performItemClick(null, 25, 25);
        idle(20);
        assertFalse(shown(a.textArtPanel));
        EditableTextView item = (EditableTextView) last();
        assertEquals(1, EffectsActivity.textViews.size());
        // Same geometry as the sticker probe: the image is expected to span the centre plus or
        // minus a quarter of the smaller side.
        int half = Math.min(item.getWidth(), item.getHeight()) / 4;
        assertEquals(res("text26", 2, 2), draw(item).getPixel(item.getWidth() / 2 - half + 16, item.getHeight() / 2 - half + 16));
    }

    @Test
    public void textIsAddedEditedStyledAndMoved() {
        // Adding text shows the style panel and makes the new item the active one, holding the
        // placeholder text.
        click(a.addTextIcon);
        assertTrue(shown(a.stylePanel));
        StickerView item = (StickerView) last();
        assertSame(item, a.activeItem);
        assertEquals("Double tap to edit", item.getText());
        // The styling checks below read the TextView that is the item's first child.
        TextView text = (TextView) item.getChildAt(0);
        float x = item.getWidth() / 2f;
        float y = item.getHeight() / 2f;
        // Two taps whose downs are 150 ms apart form a double tap and open the edit dialog. The
        // first EditText and the first Button in its window take the new text and confirm it.
        touch(item, 0, ACTION_DOWN, x, y);
        touch(item, 50, ACTION_UP, x, y);
        touch(item, 150, ACTION_DOWN, x, y);
        touch(item, 200, ACTION_UP, x, y);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Hello");
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
        assertEquals("Hello", item.getText());

        click(a.colorIcon);
        assertTrue(shown(a.colorPanel));
        // Colour, font and shadow options are view ids in the layout; picking one styles the
        // active item's TextView.
        click(R.id.text_color_ff0000);
        assertEquals(Color.RED, text.getCurrentTextColor());
        click(a.fontIcon);
        assertTrue(shown(a.fontPanel));
        click(R.id.font_alger);
        assertSame(a.currentTypeface, text.getTypeface());
        click(a.sizeIcon);
        assertTrue(shown(a.textSizeSeek) && shown(a.textShadowSeek));
        // Size progress 30 sets a text size of 30 px, within half a pixel, and shadow progress 5
        // sets a shadow radius of 5.
        a.textSizeSeek.setProgress(30);
        a.textShadowSeek.setProgress(5);
        idle(20);
        assertEquals(30f, text.getTextSize(), 0.5f);
        assertEquals(5f, text.getShadowRadius(), 0f);
        click(a.shadowIcon);
        assertTrue(shown(a.shadowPanel));
        // Picking a shadow colour keeps the radius set earlier by the slider.
        click(R.id.shadow_color_4caf50);
        assertEquals(0xFF4CAF50, text.getShadowColor());
        assertEquals(5f, text.getShadowRadius(), 0f);
        click(a.alignIcon);
        assertTrue(shown(a.alignPanel));
        click(R.id.text_align_left);
        // Only the horizontal gravity bits are compared, as vertical gravity bits may be set too.
        assertEquals(Gravity.START, text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        click(R.id.text_bold);
        assertTrue(text.getTypeface().isBold());
        click(R.id.text_underline);
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        // A 30 px drag moves the item through its translationX rather than its layout position.
        float tx = item.getTranslationX();
        touch(item, 1000, ACTION_DOWN, x, y);
        touch(item, 1010, ACTION_MOVE, x + 30, y);
        touch(item, 1020, ACTION_UP, x + 30, y);
        assertEquals(tx + 30, item.getTranslationX(), 0.5f);
    }

    @Test
    public void textToolsWithoutTextAskForText() {
        // Round 0 runs with no text at all. Round 1 repeats after a text item has been added and
        // deleted, showing that deletion clears the active item.
        for (int round = 0; round < 2; round++) {
            for (View tool : new View[]{a.colorIcon, a.fontIcon, a.shadowIcon, a.alignIcon, a.sizeIcon,
                    a.findViewById(R.id.text_color_ff0000), a.findViewById(R.id.font_alger), a.findViewById(R.id.shadow_color_4caf50),
                    a.findViewById(R.id.text_bold)}) {
                // Reset before each tap so the assertion sees only the toast this tap raised.
                ShadowToast.reset();
                click(tool);
                assertEquals("Please add text", ShadowToast.getTextOfLatestToast());
            }
            ShadowToast.reset();
            // Moving the size slider without any text also asks for text.
            a.textSizeSeek.setProgress(a.textSizeSeek.getProgress() + 3);
            assertEquals("Please add text", ShadowToast.getTextOfLatestToast());
            // The only text is deleted with its delete handle: the tools have nothing to act on.
            click(a.addTextIcon);
            touch(last(), 0, ACTION_DOWN, 5, 5);
            touch(last(), 10, ACTION_UP, 5, 5);
            idle(20);
            assertFalse(last() instanceof StickerView);
            assertNull(a.activeItem);
            assertEquals(0, a.textCount);
        }
    }

    @Test
    public void eachToolOpensItsPanelAndClosesTheOthersAndASecondTapClosesIt() {
        // At most one of these panels is visible at a time.
        View[] panels = {a.effectsScroll, a.stylePanel, a.stickerPanel, a.textArtPanel};
        View[] tools = {a.filterToolIcon, a.addTextIcon, a.stickerToolIcon, a.textArtToolIcon, a.filterToolIcon, a.textArtToolIcon, a.stickerToolIcon,
                a.addTextIcon, a.filterToolIcon, a.filterToolIcon, a.stickerToolIcon, a.stickerToolIcon, a.textArtToolIcon, a.textArtToolIcon};
        // opens[i] is the index in panels of the one panel shown after tapping tools[i], or -1 for
        // none. For example, the filter tool tapped at steps 8 and 9 first opens the strip and
        // then closes it.
        int[] opens = {0, 1, 2, 3, 0, 3, 2, 1, 0, -1, 2, -1, 3, -1};
        for (int i = 0; i < tools.length; i++) {
            click(tools[i]);
            for (int p = 0; p < panels.length; p++) {
                assertEquals("tool " + i + " panel " + p, p == opens[i], shown(panels[p]));
            }
        }
    }

    @Test
    public void gridThumbnailsAreTheDrawablesATapAdds() {
        // Each array holds drawable ids in order, named by a prefix plus a 1-based index. So
        // capsIds[2] is caps3 and textArtIds[25] is text26, which the grid taps in the other tests
        // rely on.
        int[][] arrays = {a.stickerIds, a.capsIds, a.jewellaryIds, a.textArtIds};
        String[] names = {"sticker", "caps", "jewellary", "text"};
        int[] sizes = {30, 23, 17, 44};
        for (int t = 0; t < 4; t++) {
            assertEquals(sizes[t], arrays[t].length);
            for (int p = 0; p < arrays[t].length; p++) {
                assertEquals(names[t] + (p + 1), a.getResources().getResourceEntryName(arrays[t][p]));
            }
        }
    }

    @Test
    public void stickersAndTextsStopAtEight() {
        click(a.stickerToolIcon);
        // Nine picks from the sticker grid: the ninth is refused with FULL, leaving eight.
        for (int i = 0; i < 9; i++) {
            a.stickerGrid.performItemClick(null, i, i);
        }
        assertEquals(FULL, ShadowToast.getTextOfLatestToast());
        assertEquals(8, EffectsActivity.stickerViews.size());
        ShadowToast.reset();
        // One plain text plus seven text arts makes eight items with no toast, and the eighth text
        // art is refused. textViews holds only the seven text arts, so the plain text counts
        // toward the limit without being in that list.
        click(a.addTextIcon);
        click(a.textArtToolIcon);
        for (int i = 0; i < 7; i++) {
            a.textArtGrid.performItemClick(null, i, i);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        a.textArtGrid.performItemClick(null, 7, 7);
        assertEquals(FULL, ShadowToast.getTextOfLatestToast());
        assertEquals(7, EffectsActivity.textViews.size());
    }

    @Test
    public void saveWritesTheCanvasAndOpensShare() throws Exception {
        click(a.stickerToolIcon);
        a.stickerGrid.performItemClick(null, 0, 0);
        idle(20);
        View canvas = EffectsActivity.canvasLayout;
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int half = Math.min(w, h) / 4;
        // Files couple_dress_0 to couple_dress_999 already exist, so the save has to pick an
        // unused name; 1001 entries afterwards show that no file was overwritten.
        File folder = new File(Environment.getExternalStorageDirectory(), "CoupleTraditionalDress");
        folder.mkdirs();
        for (int i = 0; i < 1000; i++) {
            new File(folder, "couple_dress_" + i + ".png").createNewFile();
        }
        click(a.saveIcon);
        idle(600);
        assertEquals(1001, folder.list().length);
        // The share screen is started for a result and receives the saved file's path as the
        // imageToShare-uri extra.
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), started.intent.getComponent().getClassName());
        File saved = new File(started.intent.getStringExtra("imageToShare-uri"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "CoupleTraditionalDress"), saved.getParentFile());
        assertTrue(saved.getName().matches("couple_dress_\\d+\\.png"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture has canvasLayout's size, its corner keeps BASE, and the sticker area
        // shows sticker1's artwork.
        assertEquals(w, picture.getWidth());
        assertEquals(h, picture.getHeight());
        assertEquals(BASE, picture.getPixel(2, 2));
        assertEquals(res("sticker1", 16, 32), picture.getPixel(w / 2 - half / 2, h / 2));
        // Out of edit mode: no delete handle on the sticker's corner.
        assertEquals(BASE, picture.getPixel(w / 2 - half, h / 2 - half));
        // An OK result from the share screen finishes the editor with RESULT_OK.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aSaveThatCantBeWrittenSaysSoAndOpensNothing() throws Exception {
        // A plain file in place of the CoupleTraditionalDress folder makes the save fail: a toast
        // says so and no share screen is started.
        new File(Environment.getExternalStorageDirectory(), "CoupleTraditionalDress").createNewFile();
        click(a.saveIcon);
        idle(600);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void backClosesASubPanelElseAsksToExit() {
        // With the sticker or text-art panel open, back only closes that panel and does not show
        // the exit panel.
        for (View tool : new View[]{a.stickerToolIcon, a.textArtToolIcon}) {
            click(tool);
            a.onBackPressed();
            assertFalse(shown(a.stickerPanel) || shown(a.textArtPanel) || shown(a.exitPanel));
        }
        // With nothing open, back shows the exit panel. hideButton dismisses it and keeps the
        // activity; closeButton finishes it.
        a.onBackPressed();
        assertTrue(shown(a.exitPanel));
        click(a.hideButton);
        assertFalse(shown(a.exitPanel));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        click(a.closeButton);
        assertTrue(a.isFinishing());
    }
}
