/*
 * Decodes an image file named by the "image_Uri" intent extra into a preview and lets the user
 * decorate it. The user can apply one of 21 colour filters, lay picture stickers and text-art
 * items over a shared canvas layout, and style the selected text item's font, colour, alignment,
 * bold, underline and shadow. onCreate looks up every view, hides the tool panels, builds the
 * filter strip and attaches listener objects that call back into the public methods here. Editing
 * state is shared through static fields (current sticker and text views, canvas layout, shadow
 * colour and radius) and through activeItem, which the text tools need to be non-null. Each filter
 * starts again from originalBitmap, so filters replace one another instead of stacking, and the
 * canvas can be rendered to a bitmap and written out as a PNG.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import config.AdConfig;
import filters.BrightnessFilter;
import filters.ColorOverlayFilter;
import filters.ContrastFilter;
import filters.SaturationFilter;
import filters.ToneCurveFilter;
import filters.VignetteFilter;
import geometry.CurvePoint;
import app.imageedit.EditableStickerView;
import app.imageedit.EditableTextView;
import imageedit.EditorHelper;
import app.imageedit.StickerView;
import imageedit.TextEditDialog;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.StartActivity;

/**
 * The static fields below outlive any single instance, so a second EffectsActivity shares the same
 * current views, view lists and canvas layout until its own onCreate reassigns them.
 */
public class EffectsActivity extends AppCompatActivity {

    /**
     * Blur radius that applyShadowColor passes to setTextShadow. This class only reads it, so it
     * keeps the int default of 0 unless another class assigns it.
     */
    public static int shadowRadius;
    /**
     * The sticker now in edit mode. selectSticker and selectText make sure that, of this field and
     * currentTextView, only the most recently chosen item stays in edit.
     */
    public static EditableStickerView currentStickerView;
    /**
     * The text-art item now in edit mode, swapped by selectText and taken out of edit by
     * selectSticker and saveImage.
     */
    public static EditableTextView currentTextView;
    /**
     * Every text-art view added by addTextSticker, in the order they were added. onCreate replaces
     * it with a fresh list.
     */
    public static ArrayList<View> textViews;
    /**
     * Every sticker view added by addSticker, in the order they were added. onCreate replaces it
     * with a fresh list.
     */
    public static ArrayList<View> stickerViews;
    /**
     * The effects_canvas layout that holds the preview and receives every sticker and text view.
     * captureView renders this same view, so anything added here ends up in the captured image.
     */
    public static RelativeLayout canvasLayout;
    /**
     * Last shadow colour picked in applyShadowColor, kept together with shadowRadius for the next
     * setTextShadow call.
     */
    public static int shadowColor;
    /**
     * Created once when the class loads. onCreate uses it to post the delayed bitmap-scaling
     * runnable.
     */
    public static Handler handler = new Handler();
    TextEditDialog textDialog;
    public HorizontalScrollView fontPanel;
    public ImageView addTextIcon;
    /**
     * The text item the style tools act on. applyShadowColor, onClick and settextfont treat null
     * as "no text yet": they close the panels and show the "Please add text" toast instead of
     * styling anything.
     */
    public StickerView activeItem;
    public ImageView textArtToolIcon;
    RelativeLayout exitPanel;
    public ImageView sizeIcon;
    public ImageView filterToolIcon;
    public TextView sizeLabel;
    Button hideButton;
    public ImageView fontIcon;
    Button closeButton;
    public TextView fontLabel;
    /**
     * The 21 filter thumbnails built by buildEffectIcons; each icon's tag and id equal its index.
     */
    ImageView[] effectIcons;
    public ImageView colorIcon;
    public TextView colorLabel;
    /**
     * Display width in pixels, read in onCreate and used to size the filter icons and grid cells.
     */
    int screenWidth;
    public HorizontalScrollView alignPanel;
    int screenHeight;
    public ImageView shadowIcon;
    /**
     * One seventh of the screen width, so on a 1080-pixel-wide display each filter icon is 1080 /
     * 7 = 154 pixels square.
     */
    int iconWidth;
    public TextView shadowLabel;
    int iconSize;
    public HorizontalScrollView shadowPanel;
    float density;
    public LinearLayout colorPanel;
    public LinearLayout stylePanel;
    HorizontalScrollView effectsScroll;
    public SeekBar textShadowSeek;
    RelativeLayout stickerPanel;
    public ImageView alignIcon;
    RelativeLayout textArtPanel;
    public TextView alignLabel;
    Button stickerTabButton;
    public SeekBar textSizeSeek;
    public ImageView saveIcon;
    public ImageView stickerToolIcon;
    public ImageView underlineIcon;
    Button capsTabButton;
    /**
     * One sixth of the screen width, set in onCreate; on a 1080-pixel display this is 180 pixels.
     */
    int gridItemWidth;
    Button jewellaryTabButton;
    /**
     * Upper bound, inclusive, of the onCreate loop that fills stickerIndexes.
     */
    int lastIndex;
    GridView stickerGrid;
    String stickerName;
    GridView textArtGrid;
    String stickerType;
    private InterstitialAd interstitialAd;
    public ImageView boldIcon;
    public ImageView alignCenterIcon;
    /**
     * The "image_Uri" extra. BitmapFactory.decodeFile reads it as a file path, so it must be a
     * path on disk rather than a content Uri string.
     */
    String imageUri;
    ImageView selectedFilterView;
    public ImageView alignLeftIcon;
    /**
     * The decoded source image. Filter index 0 shows it unchanged, prepareFilterBitmap redraws it
     * for every other filter, and onDestroy recycles it.
     */
    Bitmap originalBitmap;
    private ArrayList<View> tempViews;
    public ArrayList<View> layerViews;
    /**
     * Working copy that each filter runs on, rebuilt from originalBitmap by prepareFilterBitmap
     * before every filter.
     */
    Bitmap filterBitmap;
    /**
     * Copy of the canvas drawing cache kept by captureView; onDestroy recycles it.
     */
    Bitmap captureBitmap;
    ImageView previewImage;
    /**
     * File Uri of the last PNG that saveBitmap wrote, or null when the last save did not get that
     * far.
     */
    Uri savedImageUri;
    ProgressDialog saveDialog;
    public ImageView alignRightIcon;
    /**
     * Filled in onCreate with the numbers firstIndex to lastIndex, that is 1 to 52, so it ends
     * with 52 entries.
     */
    ArrayList<Integer> stickerIndexes = new ArrayList<>();
    /**
     * The activity itself, used as the Context for the text edit dialog built in showTextEditor.
     */
    Context context = this;
    boolean isEditing = false;
    /**
     * Name prefix for the filter thumbnail drawables: buildEffectIcons looks up effects_0 to
     * effects_20.
     */
    String iconPrefix = "effects_";
    int selectedTab = 0;
    int tabIndex = 1;
    /**
     * Thirty sticker drawables in numeric order. addSticker with type 1 reaches the same drawables
     * by building the name "sticker" plus a number.
     */
    int[] stickerIds = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
            R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9,
            R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13,
            R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16, R.drawable.sticker17,
            R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20, R.drawable.sticker21,
            R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker24, R.drawable.sticker25,
            R.drawable.sticker26, R.drawable.sticker27, R.drawable.sticker28, R.drawable.sticker29,
            R.drawable.sticker30};
    /**
     * Seventeen jewellary drawables in numeric order, matching the names addSticker builds for
     * type 3.
     */
    int[] jewellaryIds = {R.drawable.jewellary1, R.drawable.jewellary2, R.drawable.jewellary3, R.drawable.jewellary4,
            R.drawable.jewellary5, R.drawable.jewellary6, R.drawable.jewellary7, R.drawable.jewellary8,
            R.drawable.jewellary9, R.drawable.jewellary10, R.drawable.jewellary11, R.drawable.jewellary12,
            R.drawable.jewellary13, R.drawable.jewellary14, R.drawable.jewellary15, R.drawable.jewellary16,
            R.drawable.jewellary17};
    /**
     * Twenty-three caps drawables in numeric order, matching the names addSticker builds for type
     * 2.
     */
    int[] capsIds = {R.drawable.caps1, R.drawable.caps2, R.drawable.caps3, R.drawable.caps4, R.drawable.caps5,
            R.drawable.caps6, R.drawable.caps7, R.drawable.caps8, R.drawable.caps9, R.drawable.caps10,
            R.drawable.caps11, R.drawable.caps12, R.drawable.caps13, R.drawable.caps14, R.drawable.caps15,
            R.drawable.caps16, R.drawable.caps17, R.drawable.caps18, R.drawable.caps19, R.drawable.caps20,
            R.drawable.caps21, R.drawable.caps22, R.drawable.caps23};
    /**
     * Forty-four text-art drawables in numeric order, matching the "text" plus number names that
     * addTextSticker looks up.
     */
    int[] textArtIds = {R.drawable.text1, R.drawable.text2, R.drawable.text3, R.drawable.text4, R.drawable.text5,
            R.drawable.text6, R.drawable.text7, R.drawable.text8, R.drawable.text9, R.drawable.text10,
            R.drawable.text11, R.drawable.text12, R.drawable.text13, R.drawable.text14, R.drawable.text15,
            R.drawable.text16, R.drawable.text17, R.drawable.text18, R.drawable.text19, R.drawable.text20,
            R.drawable.text21, R.drawable.text22, R.drawable.text23, R.drawable.text24, R.drawable.text25,
            R.drawable.text26, R.drawable.text27, R.drawable.text28, R.drawable.text29, R.drawable.text30,
            R.drawable.text31, R.drawable.text32, R.drawable.text33, R.drawable.text34, R.drawable.text35,
            R.drawable.text36, R.drawable.text37, R.drawable.text38, R.drawable.text39, R.drawable.text40,
            R.drawable.text41, R.drawable.text42, R.drawable.text43, R.drawable.text44};
    /**
     * Cleared in onDestroy, so code holding this activity can tell that it has been torn down.
     */
    boolean active = true;
    int shadowIndex = 0;
    /**
     * Number of text items added. addTextSticker refuses to add once it is above 7, so at most 8
     * are counted.
     */
    int textCount = 0;
    int nextViewId = 1;
    /**
     * Set to 1 when the bold button turns bold on and to 0 when it turns bold off.
     */
    int boldState = 0;
    /**
     * Number of stickers added. addSticker refuses to add once it is above 7, so at most 8 are
     * counted.
     */
    int stickerCount = 0;
    /**
     * A single listener instance shared by all 21 filter icons; the icon's tag tells applyFilter
     * which filter was tapped.
     */
    View.OnClickListener filterClickListener = new FilterSelectClickListener(this);
    /**
     * The typeface that the bold toggle compares against and re-applies. settextfont and
     * updateToolStates update it.
     */
    Typeface currentTypeface = Typeface.DEFAULT;
    int defaultTextSize = 10;
    /**
     * Lower bound, inclusive, of the onCreate loop that fills stickerIndexes.
     */
    int firstIndex = 1;

    static {
        // The photofilters library runs Filter.processFilter in this native library, so it has to
        // be loaded before applyFilter runs. Loading it in the static initialiser means a missing
        // library fails as soon as the class is initialised.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Does nothing when AdMob is disabled, because createInterstitialAd was never called and
     * interstitialAd is still null.
     */
    final void loadAd() {
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the interstitial only when one has finished loading; otherwise the call returns and
     * does not retry.
     */
    final void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Deletes the app cache directory and everything in it, including the directory itself. Any
     * exception is swallowed, so a failed clean-up never reaches the caller.
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());
        } catch (Exception unused) {
        }
    }

    /**
     * Before the given sticker goes into edit, this hides the active text item's controls and
     * takes both the current text view and the current sticker out of edit, so only one item shows
     * its handles.
     */
    private void selectSticker(EditableStickerView stickerView) {
        if (this.activeItem != null) {
            this.activeItem.setControlItemsHidden(true);
        }
        if (currentTextView != null) {
            currentTextView.setInEdit(false);
        }
        if (currentStickerView != null) {
            currentStickerView.setInEdit(false);
        }
        currentStickerView = stickerView;
        currentStickerView.setInEdit(true);
    }

    /**
     * Mirrors selectSticker for text art. It clears the active item's controls and both current
     * views, then puts the new text view into edit mode.
     */
    private void selectText(EditableTextView textView) {
        if (this.activeItem != null) {
            this.activeItem.setControlItemsHidden(true);
        }
        if (currentStickerView != null) {
            currentStickerView.setInEdit(false);
        }
        if (currentTextView != null) {
            currentTextView.setInEdit(false);
        }
        currentTextView = textView;
        currentTextView.setInEdit(true);
    }

    /**
     * Depth-first delete: children go before their directory, because File.delete fails on a
     * directory that is not empty. For cache/a/b.txt the order is b.txt, then a, then cache. It
     * stops at the first child that cannot be deleted and returns false, leaving later entries in
     * place. It also returns false for null or for a path that is neither a directory nor a file.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursive(new File(file, child))) {
                    return false;
                }
            }
            return file.delete();
        }
        if (file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * The ad unit id comes from StartActivity.adConfig. onCreate calls this only after checking
     * that the config is non-null and AdMob is enabled.
     */
    private void createInterstitialAd(Context context) {
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(StartActivity.adConfig.getAdMobInter());
        this.interstitialAd.setAdListener(new EffectsAdListener(this));
    }

    /**
     * Puts the unfiltered originalBitmap back into the preview, then draws the preview's drawable
     * into a new ARGB_8888 bitmap with the drawable's intrinsic width and height. Because of this,
     * each filter starts from the original image rather than from the last filtered result.
     * previewImage and originalBitmap must already be set.
     */
    public void prepareFilterBitmap() {
        previewImage.setImageBitmap(originalBitmap);
        Drawable drawable = previewImage.getDrawable();
        filterBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(filterBitmap));
    }

    /**
     * Closes the text sub-panels (size and shadow seek bars, align, colour, shadow and font
     * panels) but leaves stylePanel, the row of text tools, visible. hidePanels differs in that it
     * also hides stylePanel.
     */
    public void hideAllPanels() {
        if (this.textSizeSeek.getVisibility() == View.VISIBLE) {
            this.textSizeSeek.setVisibility(View.INVISIBLE);
        }
        if (this.textShadowSeek.getVisibility() == View.VISIBLE) {
            this.textShadowSeek.setVisibility(View.INVISIBLE);
        }
        this.alignPanel.setVisibility(View.INVISIBLE);
        this.colorPanel.setVisibility(View.INVISIBLE);
        this.shadowPanel.setVisibility(View.INVISIBLE);
        this.fontPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies the drawing cache only to learn the canvas size. It then draws the canvas again into
     * a fresh ARGB_8888 bitmap of that size, so the result includes every sticker and text child.
     * The cache is switched off after Bitmap.createBitmap has copied it, so the copy in
     * captureBitmap stays valid.
     */
    public Bitmap captureView() {
        View canvasView = findViewById(R.id.effects_canvas);
        canvasView.setDrawingCacheEnabled(true);
        this.captureBitmap = Bitmap.createBitmap(canvasView.getDrawingCache());
        canvasView.setDrawingCacheEnabled(false);
        Bitmap bitmap = Bitmap.createBitmap(this.captureBitmap.getWidth(), this.captureBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvasView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Closes the whole text tool area, stylePanel included, together with every sub-panel and both
     * seek bars.
     */
    public void hidePanels() {
        this.stylePanel.setVisibility(View.INVISIBLE);
        this.alignPanel.setVisibility(View.INVISIBLE);
        this.colorPanel.setVisibility(View.INVISIBLE);
        this.shadowPanel.setVisibility(View.INVISIBLE);
        this.fontPanel.setVisibility(View.INVISIBLE);
        this.textSizeSeek.setVisibility(View.INVISIBLE);
        this.textShadowSeek.setVisibility(View.INVISIBLE);
        // ivory is used for icons in their unselected state and darkOrange for the selected one,
        // throughout this class.
        this.addTextIcon.setColorFilter(getResources().getColor(R.color.ivory));
    }

    /**
     * Hides the filter strip and gives its tool icon the plain tint.
     */
    public void hideEffectsPanel() {
        this.effectsScroll.setVisibility(View.INVISIBLE);
        this.filterToolIcon.setColorFilter(getResources().getColor(R.color.ivory));
    }

    /**
     * Called once the last text item is deleted: the text tools close and have no item to act on.
     */
    public void onTextCountZero() {
        this.activeItem = null;
        hidePanels();
    }

    /**
     * Gives each font label in the font panel a preview in its own face. Typeface.createFromAsset
     * throws a RuntimeException when an asset is missing, so each path here has to exist under
     * assets/fonts and match the path settextfont uses for the same view id.
     */
    public void loadFonts() {
        ((TextView) findViewById(R.id.font_alger)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
        ((TextView) findViewById(R.id.font_arizonia_regular_0)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
        ((TextView) findViewById(R.id.font_bernhc)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
        ((TextView) findViewById(R.id.font_showg_2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((TextView) findViewById(R.id.font_brushsci)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
        ((TextView) findViewById(R.id.font_castelar)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
        ((TextView) findViewById(R.id.font_dancingscript_regular)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
        ((TextView) findViewById(R.id.font_forte)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));
        ((TextView) findViewById(R.id.font_harangton)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
        ((TextView) findViewById(R.id.font_misteral)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
        ((TextView) findViewById(R.id.font_magnet)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
        ((TextView) findViewById(R.id.font_showg)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((TextView) findViewById(R.id.font_bod_b)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));
        ((TextView) findViewById(R.id.font_bod_bi)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));
        ((TextView) findViewById(R.id.font_bod_blar)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));
        ((TextView) findViewById(R.id.font_bod_cb)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));
        ((TextView) findViewById(R.id.font_bod_cbi)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));
        ((TextView) findViewById(R.id.font_bod_ci)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));
        ((TextView) findViewById(R.id.font_bod_cr)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));
        ((TextView) findViewById(R.id.font_bod_i)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));
        ((TextView) findViewById(R.id.font_bod_r)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));
        ((TextView) findViewById(R.id.font_back_to_black_demo_regular)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
        ((TextView) findViewById(R.id.font_calendaryhands_personal_use_only)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf"));
        ((TextView) findViewById(R.id.font_gigi)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));
        ((TextView) findViewById(R.id.font_hugs_kisses_xoxo_demo)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
        ((TextView) findViewById(R.id.font_mathlete_bulky)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));
        ((TextView) findViewById(R.id.font_mtcorsva)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));
        ((TextView) findViewById(R.id.font_mtscriptcapitals)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));
        ((TextView) findViewById(R.id.font_niageng)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));
        ((TextView) findViewById(R.id.font_scriptbl)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));
        ((TextView) findViewById(R.id.font_snap)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));
        ((TextView) findViewById(R.id.font_sofia_regular)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));
        ((TextView) findViewById(R.id.font_ufonts_com_matura_mt_script_capitals)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));
        ((TextView) findViewById(R.id.font_vineritc)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));
        ((TextView) findViewById(R.id.font_vivaldii)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));
        ((TextView) findViewById(R.id.font_vladimir)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));
    }

    /**
     * Builds a new TextEditDialog on every call, instead of reusing the textDialog field, and
     * hands it activeItem as the item to edit before showing it.
     */
    public void showTextEditor() {
        TextEditDialog textEditDialog = new TextEditDialog(this.context);
        textEditDialog.item = this.activeItem;
        textEditDialog.show();
    }

    /**
     * Delegates to showTextEditor.
     */
    public void openTextEditor() {
        showTextEditor();
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight and keeps its aspect ratio. Example: 1000x500
     * into 720x720 gives scale min(0.72, 1.44) = 0.72, so the result is 720x360.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float newWidth = maxWidth;
            float newHeight = maxHeight;
            // If the bitmap already has exactly the target size, the scale step is skipped and the
            // target size is used as it is.
            if (height != maxHeight || width != maxWidth) {
                // The smaller of the two ratios is chosen so that both sides fit. Smaller images
                // are enlarged as well: 300x150 into 720x720 gives min(2.4, 4.8) = 2.4, so the
                // result is 720x360.
                float min = Math.min(newWidth / width, newHeight / height);
                newWidth = min * width;
                newHeight = min * height;
            }
            // The casts drop any fraction, so a side computed as 359.9 becomes 359.
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
        } catch (Exception unused) {
        }
        // Any exception is swallowed and the input bitmap comes back unchanged; a null input
        // therefore returns null.
        return bitmap;
    }

    // type: 1 = sticker, 2 = caps, 3 = jewellary
    public void addSticker(int number, int type) {
        Resources resources = getResources();
        StringBuilder sb = new StringBuilder();
        // The limit is checked before anything is created, so a refused add changes no state.
        if (this.stickerCount > 7) {
            Toast.makeText(getApplicationContext(), "Please remove some stickers to add new stickers ", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any other type leaves the prefix empty, so the name looked up is just the number.
        String prefix;
        if (type == 1) {
            resources = getApplicationContext().getResources();
            sb = new StringBuilder();
            prefix = "sticker";
        } else if (type == 2) {
            resources = getApplicationContext().getResources();
            sb = new StringBuilder();
            prefix = "caps";
        } else if (type == 3) {
            resources = getApplicationContext().getResources();
            sb = new StringBuilder();
            prefix = "jewellary";
        } else {
            prefix = "";
        }
        // Builds a drawable name such as caps12 for type 2 and number 12. getIdentifier returns 0
        // when no drawable has that name, for example sticker31, since only sticker1 to sticker30
        // are listed in stickerIds.
        int identifier = resources.getIdentifier(sb.append(prefix).append(number).toString(), "drawable", getApplicationContext().getPackageName());
        EditableStickerView editableStickerView = new EditableStickerView(getApplicationContext().getApplicationContext());
        editableStickerView.setImageResource(identifier);
        // The listener gets both this activity and the new view, so callbacks from the view can
        // act on it and on this activity's state.
        editableStickerView.setOperationListener(new EffectsStickerListener(this, editableStickerView));
        // Each sticker view matches its parent on both sides, so it covers the whole canvas.
        canvasLayout.addView(editableStickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The view is added to the canvas and to stickerViews, selected for editing, and only then
        // counted. A view created here always ends up in edit mode.
        stickerViews.add(editableStickerView);
        selectSticker(editableStickerView);
        this.stickerCount++;
    }

    public void saveBitmap(Bitmap bitmap) {
        // Set again only once the file is written, so a failed save leaves it null.
        this.savedImageUri = null;
        // A null or recycled bitmap writes nothing, and savedImageUri stays null.
        if (bitmap != null && !bitmap.isRecycled()) {
            // The folder sits at the root of external storage and is created on the first save,
            // together with any missing parent folders.
            File folder = new File(Environment.getExternalStorageDirectory() + "/CoupleTraditionalDress");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The suffix is the save time in milliseconds, for example couple_dress_1765846789123.png,
            // so a save keeps the earlier ones.
            File imageFile = new File(folder, String.format("%s_%d.png", "couple_dress", System.currentTimeMillis()));
            // A file with the same name exists only if an earlier save ran in the same
            // millisecond. It is deleted and created again empty before the write.
            if (imageFile.exists() && imageFile.delete()) {
                try {
                    imageFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // PNG is lossless, so the quality value 100 has no effect. A failed write returns
                // before the gallery entry is inserted.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    return;
                }
            } catch (Exception unused) {
                return;
            }
            // The insert registers the file path with the image gallery.
            ContentValues contentValues = new ContentValues(3);
            contentValues.put(MediaStore.Images.Media.TITLE, "couple_dress");
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            // Set before the insert, so a save whose gallery insert is refused still reports the
            // file it wrote.
            this.savedImageUri = Uri.fromFile(imageFile.getAbsoluteFile());
            try {
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } catch (IllegalArgumentException e) {
                // Newer media stores refuse a file path ("_data"); the file is saved all the same.
            }
        }
    }

    // The view's tag is the index of the effect icon that was tapped; 0 restores the original image.
    public void applyFilter(View imageView) {
        // Each filter case first calls prepareFilterBitmap, so filterBitmap holds a fresh copy of
        // the original image and the chosen filter never stacks on an earlier one.
        Filter filter;
        SubFilter subFilter;
        // The tag is the Integer set by buildEffectIcons. A view with no tag would fail on
        // unboxing with a NullPointerException.
        switch ((Integer) imageView.getTag()) {
            case 0:
                this.previewImage.setImageBitmap(this.originalBitmap);
                return;
            case 1:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new SaturationFilter(2.3f);
                break;
            case 2:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.7f, 0.0f, 1.0f);
                break;
            case 3:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.2f, 0.2f, 0.0f);
                break;
            case 4:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ContrastFilter(1.2f);
                break;
            case 5:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new BrightnessFilter(30);
                break;
            case 6:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.0f, 0.4f, 1.0f);
                break;
            case 7:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.5f, 0.5f, 0.5f);
                break;
            case 8:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.1f, 1.0f, 0.8f);
                break;
            case 9:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.3f, 0.5f, 0.0f);
                break;
            case 10:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.8f, 0.0f, 0.5f);
                break;
            case 11:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 1.0f, 0.5f, 0.0f);
                break;
            case 12:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.0f, 0.0f, 1.0f);
                break;
            case 13:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 1.0f, 0.5f, 0.0f);
                break;
            case 14:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.3f, 0.0f, 0.8f);
                break;
            case 15:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new VignetteFilter(getApplicationContext(), 200);
                break;
            case 16:
                prepareFilterBitmap();
                filter = new Filter();
                // The three curve points give a single RGB tone curve that lifts input 100 to 159
                // while keeping both ends fixed. The null arguments leave the other curves unset.
                subFilter = new ToneCurveFilter(new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(100.0f, 159.0f),
                        new CurvePoint(255.0f, 255.0f)}, null, null, null);
                break;
            case 17:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.8f, 0.0f, 0.0f);
                break;
            case 18:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new ColorOverlayFilter(100, 0.0f, 0.6f, 0.0f);
                break;
            case 19:
                prepareFilterBitmap();
                filter = new Filter();
                // Same shape as case 16 but with a stronger lift, moving input 100 to 200.
                subFilter = new ToneCurveFilter(new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(100.0f, 200.0f),
                        new CurvePoint(255.0f, 255.0f)}, null, null, null);
                break;
            case 20:
                prepareFilterBitmap();
                filter = new Filter();
                subFilter = new SaturationFilter(4.3f);
                break;
            // Tags outside 0 to 20 fall here and leave the preview unchanged.
            default:
                return;
        }
        // Each Filter holds exactly one sub-filter. Its output on filterBitmap replaces the
        // preview image, while originalBitmap stays untouched for the next choice.
        filter.addSubFilter(subFilter);
        this.previewImage.setImageBitmap(filter.processFilter(this.filterBitmap));
    }

    @SuppressLint("Range")
    public void applyShadowColor(View view) {
        // Without an active text item, the text panels close, the tool icons go back to the plain
        // tint, and a toast asks for text.
        if (this.activeItem == null) {
            hideAllPanels();
            resetTextIcons();
            Toast.makeText(this, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        String code;
        switch (view.getId()) {
            case R.id.shadow_color_4caf50:
                code = "#4CAF50";
                break;
            case R.id.shadow_color_9c27b0:
                code = "#9C27B0";
                break;
            case R.id.shadow_color_3f51b5:
                code = "#3F51B5";
                break;
            case R.id.shadow_color_f9a825:
                code = "#f9a825";
                break;
            case R.id.shadow_color_795548:
                code = "#795548";
                break;
            case R.id.shadow_color_f58996:
                code = "#f58996";
                break;
            case R.id.shadow_color_ff5722:
                code = "#FF5722";
                break;
            case R.id.shadow_color_2196f3:
                code = "#2196F3";
                break;
            case R.id.shadow_color_00bcd4:
                code = "#00BCD4";
                break;
            case R.id.shadow_color_000000:
                code = "#000000";
                break;
            case R.id.shadow_color_ffeb3b:
                code = "#FFEB3B";
                break;
            case R.id.shadow_color_212121:
                code = "#212121";
                break;
            case R.id.shadow_color_444444:
                code = "#444444";
                break;
            case R.id.shadow_color_e91e63:
                code = "#E91E63";
                break;
            case R.id.shadow_color_009688:
                code = "#009688";
                break;
            default:
                code = "";
                break;
        }
        // The colour is also stored in the static shadowColor, so it remains the last chosen
        // shadow colour after this call.
        shadowColor = Color.parseColor(code);
        this.activeItem.setTextShadow(shadowRadius, -2.0f, -2.0f, shadowColor);
    }

    /**
     * Adds the text-art drawable named "text" plus number, for example text5, as a new editable
     * view covering the canvas. It is listed in textViews and selected, and textCount grows by
     * one.
     */
    public void addTextSticker(int number) {
        // System.gc is only a request; the JVM may ignore it.
        System.gc();
        // Same limit as addSticker, counted separately, so up to 8 text items and 8 stickers can
        // exist together.
        if (this.textCount > 7) {
            Toast.makeText(getApplicationContext(), "Please remove some stickers to add new stickers ", Toast.LENGTH_SHORT).show();
            return;
        }
        // getIdentifier returns 0 for a number with no matching drawable; the shown list runs from
        // text1 to text44.
        int identifier = getApplicationContext().getResources().getIdentifier("text" + number, "drawable", getApplicationContext().getPackageName());
        EditableTextView editableTextView = new EditableTextView(getApplicationContext().getApplicationContext());
        editableTextView.setImageResource(identifier);
        // The listener holds this activity and the new view, tying the text item's callbacks to
        // this screen.
        editableTextView.setOperationListener(new EffectsTextListener(this, editableTextView));
        canvasLayout.addView(editableTextView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        textViews.add(editableTextView);
        selectText(editableTextView);
        this.textCount++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 101 is passed on to this activity's caller, and then the
        // activity finishes.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the sticker and text-art pickers if either is open and
        // resets both their tool icons. When both are closed, back shows the exit panel instead.
        // super is never called, so back never finishes the activity by itself.
        if (this.textArtPanel.getVisibility() != View.INVISIBLE || this.stickerPanel.getVisibility() != View.INVISIBLE) {
            this.stickerPanel.setVisibility(View.INVISIBLE);
            this.textArtPanel.setVisibility(View.INVISIBLE);
            this.stickerToolIcon.setColorFilter(getResources().getColor(R.color.ivory));
            this.textArtToolIcon.setColorFilter(getResources().getColor(R.color.ivory));
            return;
        }
        this.exitPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the text tools that share this click handler. The three align buttons light their
     * own icon and return, underline and bold act and return, and every other id falls through to
     * setTextColor with the colour picked in the switch.
     */
    public void onClick(View view) {
        if (this.activeItem != null) {
            // Any id not listed, including text_color_000000, sets the text to black.
            String code = "#000000";
            switch (view.getId()) {
                case R.id.text_color_4f9191:
                    code = "#4F9191";
                    break;
                // Each align button first resets all three align icons, so exactly one icon is lit
                // after the tap.
                case R.id.text_align_center:
                    resetAlignIcons();
                    this.alignCenterIcon.setColorFilter(getResources().getColor(R.color.darkOrange));
                    this.activeItem.setText_Allignment(Gravity.CENTER);
                    return;
                case R.id.text_color_ff0000:
                    code = "#ff0000";
                    break;
                case R.id.text_align_left:
                    resetAlignIcons();
                    this.alignLeftIcon.setColorFilter(getResources().getColor(R.color.darkOrange));
                    this.activeItem.setText_Allignment(Gravity.START);
                    return;
                case R.id.text_color_000000:
                    break;
                case R.id.text_align_right:
                    resetAlignIcons();
                    this.alignRightIcon.setColorFilter(getResources().getColor(R.color.darkOrange));
                    this.activeItem.setText_Allignment(Gravity.END);
                    return;
                case R.id.text_underline:
                    // setUnderline receives the underline icon so that the item itself can change
                    // the icon along with its text.
                    this.activeItem.setUnderline(this.underlineIcon);
                    return;
                case R.id.text_color_ffffff:
                    code = "#ffffff";
                    break;
                case R.id.text_color_00ffff:
                    code = "#00ffff";
                    break;
                case R.id.text_bold: {
                    // Toggles bold on the current typeface.
                    Typeface fontType = this.activeItem.getFontType();
                    Typeface typeface = this.currentTypeface;
                    // The fonts are compared by reference, not by content. When the item's font is
                    // the same object as currentTypeface, setFont is called with style 1 and the
                    // icon lit; any other font gets style 0 and the plain tint.
                    if (fontType == typeface) {
                        this.activeItem.setFont(typeface, 1);
                        this.boldState = 1;
                        this.boldIcon.setColorFilter(getResources().getColor(R.color.darkOrange));
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                    } else {
                        this.activeItem.setFont(typeface, 0);
                        this.boldState = 0;
                        this.boldIcon.setColorFilter(getResources().getColor(R.color.ivory));
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                    }
                    return;
                }
                case R.id.text_color_8e388e:
                    code = "#8E388E";
                    break;
                case R.id.text_color_f58996:
                    code = "#f58996";
                    break;
                case R.id.text_color_900c3e:
                    code = "#900c3e";
                    break;
                case R.id.text_color_ff8000:
                    code = "#FF8000";
                    break;
                case R.id.text_color_f0e68c:
                    code = "#F0E68C";
                    break;
                case R.id.text_color_97e075:
                    code = "#97E075";
                    break;
                case R.id.text_color_ff83fa:
                    code = "#FF83FA";
                    break;
                case R.id.text_color_e6cea8:
                    code = "#E6CEA8";
                    break;
                case R.id.text_color_a56b46:
                    code = "#A56B46";
                    break;
                case R.id.text_color_b55239:
                    code = "#B55239";
                    break;
                case R.id.text_color_ffaeb9:
                    code = "#FFAEB9";
                    break;
                case R.id.text_color_7171c6:
                    code = "#7171C6";
                    break;
                case R.id.text_color_8d4a43:
                    code = "#8D4A43";
                    break;
                case R.id.text_color_75e0a3:
                    code = "#75E0A3";
                    break;
                case R.id.text_color_91553d:
                    code = "#91553D";
                    break;
                case R.id.text_color_35abe5:
                    code = "#35ABE5";
                    break;
                case R.id.text_color_e2bf88:
                    code = "#E2BF88";
                    break;
                case R.id.text_color_0e7c62:
                    code = "#0E7C62";
                    break;
                case R.id.text_color_5adbed:
                    code = "#5ADBED";
                    break;
                case R.id.text_color_b7b7b7:
                    code = "#B7B7B7";
                    break;
                case R.id.text_color_d435e5:
                    code = "#D435E5";
                    break;
                case R.id.text_color_212121:
                    code = "#212121";
                    break;
                case R.id.text_color_8e8e38:
                    code = "#8E8E38";
                    break;
                case R.id.text_color_a035e5:
                    code = "#A035E5";
                    break;
                case R.id.text_color_e5502e:
                    code = "#E5502E";
                    break;
                case R.id.text_color_ef9a9a:
                    code = "#ef9a9a";
                    break;
                case R.id.text_color_4a148c:
                    code = "#4a148c";
                    break;
                case R.id.text_color_f8bbd0:
                    code = "#f8bbd0";
                    break;
                case R.id.text_color_00e5ff:
                    code = "#00e5ff";
                    break;
                case R.id.text_color_b39ddb:
                    code = "#b39ddb";
                    break;
                case R.id.text_color_ffea00:
                    code = "#ffea00";
                    break;
                case R.id.text_color_ff9800:
                    code = "#ff9800";
                    break;
                case R.id.text_color_00c853:
                    code = "#00c853";
                    break;
                case R.id.text_color_c67171:
                    code = "#C67171";
                    break;
                case R.id.text_color_f50057:
                    code = "#f50057";
                    break;
                case R.id.text_color_80cbc4:
                    code = "#80cbc4";
                    break;
                case R.id.text_color_ffa500:
                    code = "#FFA500";
                    break;
                case R.id.text_color_2e9f83:
                    code = "#2e9f83";
                    break;
                case R.id.text_color_666633:
                    code = "#666633";
                    break;
                case R.id.text_color_f9a825:
                    code = "#f9a825";
                    break;
                case R.id.text_color_006699:
                    code = "#006699";
                    break;
                default:
                    break;
            }
            // Color.parseColor turns the chosen hex string into an ARGB int, for example "#ff0000"
            // into opaque red.
            this.activeItem.setTextColor(Color.parseColor(code));
        } else {
            hideAllPanels();
            resetTextIcons();
            Toast.makeText(this, "Please add text", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sets the window to full screen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_effects);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdConfig adConfig = StartActivity.adConfig;
        // The interstitial is created and starts loading only when StartActivity has a config and
        // its AdMob switch is 1. In every other case interstitialAd stays null and the ad methods
        // do nothing.
        if (adConfig != null && adConfig.getIsAdmobEnable() == 1) {
            createInterstitialAd(this);
            loadAd();
        }
        this.hideButton = findViewById(R.id.effects_exit_hide);
        this.closeButton = findViewById(R.id.effects_exit_close);
        this.exitPanel = findViewById(R.id.effects_exit_panel);
        // The exit panel stays hidden until onBackPressed shows it.
        this.exitPanel.setVisibility(View.INVISIBLE);
        this.hideButton.setOnClickListener(new EffectsHideClickListener(this));
        this.closeButton.setOnClickListener(new EffectsCloseClickListener(this));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.previewImage = findViewById(R.id.effects_preview);
        canvasLayout = findViewById(R.id.effects_canvas);
        this.filterToolIcon = findViewById(R.id.effects_tool_filters);
        this.addTextIcon = findViewById(R.id.effects_tool_text);
        this.stickerToolIcon = findViewById(R.id.effects_tool_stickers);
        this.textArtToolIcon = findViewById(R.id.effects_tool_text_art);
        this.saveIcon = findViewById(R.id.effects_tool_save);
        this.fontPanel = findViewById(R.id.text_font_panel);
        this.fontPanel.setVisibility(View.INVISIBLE);
        this.textShadowSeek = findViewById(R.id.text_shadow_seek);
        this.textShadowSeek.setVisibility(View.INVISIBLE);
        this.effectsScroll = findViewById(R.id.effects_filter_strip);
        this.stickerGrid = findViewById(R.id.effects_sticker_grid);
        this.textArtGrid = findViewById(R.id.effects_text_art_grid);
        this.stickerPanel = findViewById(R.id.effects_sticker_panel);
        this.textArtPanel = findViewById(R.id.effects_text_art_panel);
        this.stickerTabButton = findViewById(R.id.effects_tab_sticker);
        this.capsTabButton = findViewById(R.id.effects_tab_caps);
        this.jewellaryTabButton = findViewById(R.id.effects_tab_jewellary);
        this.stickerPanel.setVisibility(View.INVISIBLE);
        this.textArtPanel.setVisibility(View.INVISIBLE);
        this.effectsScroll.setVisibility(View.INVISIBLE);
        // Precondition: the starting Intent must carry extras, or getExtras returns null and this
        // line throws. decodeFile returns null for an unreadable path, and originalBitmap is then
        // null.
        this.imageUri = getIntent().getExtras().getString("image_Uri");
        this.originalBitmap = BitmapFactory.decodeFile(this.imageUri);
        // Runs EffectsBitmapScaleRunnable 200 ms later on the static handler, after this method
        // has returned.
        handler.postDelayed(new EffectsBitmapScaleRunnable(this), 200L);
        this.filterToolIcon.setOnClickListener(new EffectsFilterToolClickListener(this));
        // On a 1080-pixel-wide screen this gives 154-pixel icons, so the 21-icon strip is 3234
        // pixels wide and scrolls sideways.
        this.iconWidth = this.screenWidth / 7;
        this.iconSize = this.iconWidth;
        // Must come after effectsScroll is looked up and iconSize is set, because buildEffectIcons
        // uses both.
        buildEffectIcons();
        stickerViews = new ArrayList<>();
        this.stickerToolIcon.setOnClickListener(new EffectsStickerToolClickListener(this));
        this.stickerTabButton.setOnClickListener(new EffectsStickerTabClickListener(this));
        this.capsTabButton.setOnClickListener(new EffectsCapsTabClickListener(this));
        this.jewellaryTabButton.setOnClickListener(new EffectsJewellaryTabClickListener(this));
        this.stickerGrid.setOnItemClickListener(new EffectsStickerItemClickListener(this));
        textViews = new ArrayList<>();
        this.textArtToolIcon.setOnClickListener(new EffectsTextArtToolClickListener(this));
        this.textArtGrid.setOnItemClickListener(new EffectsTextArtItemClickListener(this));
        // Stores this activity in a static field of EditorHelper, where other editor classes can
        // reach it.
        EditorHelper.activity = this;
        this.textDialog = new TextEditDialog(this);
        this.layerViews = new ArrayList<>();
        this.tempViews = new ArrayList<>();
        this.gridItemWidth = this.screenWidth / 6;
        this.lastIndex = 52;
        this.stickerName = "sticker";
        this.stickerType = "sticker";
        // Counts from 1 to 52 inclusive and appends each number, so the list holds 52 entries in
        // ascending order.
        for (int index = this.firstIndex; index <= this.lastIndex; index++) {
            this.stickerIndexes.add(index);
            System.out.println("!!!!!!!!!! size " + this.stickerIndexes.size() + " no " + index);
        }
        // Runs after setContentView, because it looks up the font labels in the inflated layout.
        loadFonts();
        this.stylePanel = findViewById(R.id.effects_text_tools);
        this.alignPanel = findViewById(R.id.text_align_panel);
        this.colorPanel = findViewById(R.id.text_color_panel);
        this.shadowPanel = findViewById(R.id.text_shadow_panel);
        this.textSizeSeek = findViewById(R.id.text_size_seek);
        this.colorIcon = findViewById(R.id.text_tool_color);
        this.fontIcon = findViewById(R.id.text_tool_font);
        this.shadowIcon = findViewById(R.id.text_tool_shadow);
        this.alignIcon = findViewById(R.id.text_tool_align);
        this.sizeIcon = findViewById(R.id.text_tool_size);
        this.boldIcon = findViewById(R.id.text_bold);
        this.underlineIcon = findViewById(R.id.text_underline);
        this.alignLeftIcon = findViewById(R.id.text_align_left);
        this.alignRightIcon = findViewById(R.id.text_align_right);
        this.alignCenterIcon = findViewById(R.id.text_align_center);
        this.colorLabel = findViewById(R.id.text_tool_color_label);
        this.fontLabel = findViewById(R.id.text_tool_font_label);
        this.shadowLabel = findViewById(R.id.text_tool_shadow_label);
        this.alignLabel = findViewById(R.id.text_tool_align_label);
        this.sizeLabel = findViewById(R.id.text_tool_size_label);
        // Must come after the lookups above, because it touches textSizeSeek, alignPanel,
        // colorPanel, shadowPanel and fontPanel.
        hideAllPanels();
        this.stylePanel.setVisibility(View.INVISIBLE);
        this.addTextIcon.setOnClickListener(new AddTextClickListener(this));
        this.colorIcon.setOnClickListener(new ToggleColorPanelClickListener(this));
        this.fontIcon.setOnClickListener(new ShowFontPanelClickListener(this));
        this.shadowIcon.setOnClickListener(new ToggleShadowPanelClickListener(this));
        this.alignIcon.setOnClickListener(new ToggleAlignPanelClickListener(this));
        this.sizeIcon.setOnClickListener(new ToggleSizeSeekClickListener(this));
        this.textSizeSeek.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        this.textShadowSeek.setOnSeekBarChangeListener(new TextShadowSeekListener(this));
        // Tints both seek bars, track and thumb, with the plain ivory colour. SRC_IN keeps each
        // drawable's shape and replaces its colour.
        this.textSizeSeek.getProgressDrawable().setColorFilter(getResources().getColor(R.color.ivory), PorterDuff.Mode.SRC_IN);
        this.textSizeSeek.getThumb().setColorFilter(getResources().getColor(R.color.ivory), PorterDuff.Mode.SRC_IN);
        this.textShadowSeek.getProgressDrawable().setColorFilter(getResources().getColor(R.color.ivory), PorterDuff.Mode.SRC_IN);
        this.textShadowSeek.getThumb().setColorFilter(getResources().getColor(R.color.ivory), PorterDuff.Mode.SRC_IN);
        // Touches on the preview go to ClearEditTouchListener, which is handed this activity.
        this.previewImage.setOnTouchListener(new ClearEditTouchListener(this));
        // Starts with no alignment icon highlighted.
        resetAlignIcons();
    }

    @Override
    public void onDestroy() {
        // Each bitmap is recycled and its field set to null, so a later read finds null rather
        // than a recycled bitmap.
        if (this.filterBitmap != null) {
            this.filterBitmap.recycle();
            this.filterBitmap = null;
        }
        if (this.originalBitmap != null) {
            this.originalBitmap.recycle();
            this.originalBitmap = null;
        }
        if (this.captureBitmap != null) {
            this.captureBitmap.recycle();
            this.captureBitmap = null;
        }
        this.active = false;
        // Clears the cache directory on every destroy, including rotation or other configuration
        // changes.
        clearCache(this);
        // Asks for finalisation and a collection after the bitmaps are released; both calls are
        // only hints to the runtime.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    public void saveImage(View view) {
        // Takes every item out of edit mode first, so no selection handles are visible when the
        // canvas is captured.
        if (this.activeItem != null) {
            this.activeItem.setControlItemsHidden(true);
        }
        if (currentStickerView != null) {
            currentStickerView.setInEdit(false);
        }
        if (currentTextView != null) {
            currentTextView.setInEdit(false);
        }
        // The progress dialog is kept in saveDialog, where the posted runnable can reach it.
        this.saveDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");
        this.saveIcon.setColorFilter(getResources().getColor(R.color.darkOrange));
        // The 500 ms delay lets the canvas redraw without edit handles before LaunchShareRunnable
        // runs. A new Handler is used here rather than the static one.
        new Handler().postDelayed(new LaunchShareRunnable(this), 500L);
    }

    public void settextfont(View view) {
        // Like the other text tools, picking a font without an active text item only closes the
        // panels and shows a toast.
        if (this.activeItem == null) {
            hideAllPanels();
            resetTextIcons();
            Toast.makeText(this, "Please add text", Toast.LENGTH_SHORT).show();
            return;
        }
        // The default covers font_showg and font_showg_2. Both labels preview showg.TTF in
        // loadFonts, so they keep this path.
        String fontPath = "fonts/showg.TTF";
        switch (view.getId()) {
            case R.id.font_alger:
                fontPath = "fonts/ALGER.TTF";
                break;
            case R.id.font_harangton:
                fontPath = "fonts/harangton.TTF";
                break;
            case R.id.font_misteral:
                fontPath = "fonts/misteral.TTF";
                break;
            case R.id.font_magnet:
                fontPath = "fonts/magnet.TTF";
                break;
            case R.id.font_showg:
                break;
            case R.id.font_bod_b:
                fontPath = "fonts/BOD_B.TTF";
                break;
            case R.id.font_bod_bi:
                fontPath = "fonts/BOD_BI.TTF";
                break;
            case R.id.font_bod_blar:
                fontPath = "fonts/BOD_BLAR.TTF";
                break;
            case R.id.font_bod_cb:
                fontPath = "fonts/BOD_CB.TTF";
                break;
            case R.id.font_bod_cbi:
                fontPath = "fonts/BOD_CBI.TTF";
                break;
            case R.id.font_bod_ci:
                fontPath = "fonts/BOD_CI.TTF";
                break;
            case R.id.font_bod_cr:
                fontPath = "fonts/BOD_CR.TTF";
                break;
            case R.id.font_bod_i:
                fontPath = "fonts/BOD_I.TTF";
                break;
            case R.id.font_bod_r:
                fontPath = "fonts/BOD_R.TTF";
                break;
            case R.id.font_back_to_black_demo_regular:
                fontPath = "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF";
                break;
            case R.id.font_calendaryhands_personal_use_only:
                fontPath = "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf";
                break;
            case R.id.font_gigi:
                fontPath = "fonts/GIGI.TTF";
                break;
            case R.id.font_hugs_kisses_xoxo_demo:
                fontPath = "fonts/Hugs & Kisses xoxo Demo.ttf";
                break;
            case R.id.font_mathlete_bulky:
                fontPath = "fonts/Mathlete-Bulky.otf";
                break;
            case R.id.font_mtcorsva:
                fontPath = "fonts/MTCORSVA.TTF";
                break;
            case R.id.font_arizonia_regular_0:
                fontPath = "fonts/arizonia_regular_0.ttf";
                break;
            case R.id.font_mtscriptcapitals:
                fontPath = "fonts/mtscriptcapitals.ttf";
                break;
            case R.id.font_niageng:
                fontPath = "fonts/NIAGENG.TTF";
                break;
            case R.id.font_scriptbl:
                fontPath = "fonts/SCRIPTBL.TTF";
                break;
            case R.id.font_snap:
                fontPath = "fonts/SNAP____.TTF";
                break;
            case R.id.font_sofia_regular:
                fontPath = "fonts/Sofia-Regular.otf";
                break;
            case R.id.font_ufonts_com_matura_mt_script_capitals:
                fontPath = "fonts/ufonts.com_matura-mt-script-capitals.ttf";
                break;
            case R.id.font_vineritc:
                fontPath = "fonts/VINERITC.TTF";
                break;
            case R.id.font_vivaldii:
                fontPath = "fonts/VIVALDII.TTF";
                break;
            case R.id.font_vladimir:
                fontPath = "fonts/VLADIMIR.TTF";
                break;
            case R.id.font_bernhc:
                fontPath = "fonts/bernhc.TTF";
                break;
            case R.id.font_showg_2:
                break;
            case R.id.font_brushsci:
                fontPath = "fonts/brushsci.TTF";
                break;
            case R.id.font_castelar:
                fontPath = "fonts/castelar.TTF";
                break;
            case R.id.font_dancingscript_regular:
                fontPath = "fonts/dancingScript-Regular.otf";
                break;
            case R.id.font_forte:
                fontPath = "fonts/forte.TTF";
                break;
            // An id that is not a font label returns without changing the typeface.
            default:
                return;
        }
        // The new typeface becomes currentTypeface, which the bold toggle then compares against
        // and reuses. Style 0 goes with it, so choosing a font takes bold off the item.
        this.currentTypeface = Typeface.createFromAsset(getAssets(), fontPath);
        this.activeItem.setFont(this.currentTypeface, 0);
    }

    /**
     * Gives all three alignment icons the plain tint.
     */
    public void resetAlignIcons() {
        this.alignLeftIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.alignRightIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.alignCenterIcon.setColorFilter(getResources().getColor(R.color.ivory));
    }

    /**
     * Syncs the tool icons with the active item: the alignment icons, underline, bold and
     * currentTypeface. Precondition: activeItem is non-null, because it is read directly on the
     * next lines.
     */
    public void updateToolStates() {
        this.alignRightIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.alignCenterIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.alignLeftIcon.setColorFilter(getResources().getColor(R.color.ivory));
        int allignmentIntValue = this.activeItem.getAllignmentIntValue();
        // Alignment value 0 lights no icon, 1 lights right, 2 lights centre, and 3 or any other
        // value lights left.
        if (allignmentIntValue != 0) {
            ImageView litIcon;
            if (allignmentIntValue == 1) {
                litIcon = this.alignRightIcon;
            } else if (allignmentIntValue == 2) {
                litIcon = this.alignCenterIcon;
            } else if (allignmentIntValue != 3) {
                this.alignRightIcon.setColorFilter(getResources().getColor(R.color.ivory));
                this.alignCenterIcon.setColorFilter(getResources().getColor(R.color.ivory));
                litIcon = this.alignLeftIcon;
            } else {
                litIcon = this.alignLeftIcon;
            }
            litIcon.setColorFilter(getResources().getColor(R.color.darkOrange));
        }
        if (this.activeItem != null) {
            // Takes the item's font as currentTypeface, so a later bold tap compares against this
            // item's own font.
            currentTypeface = this.activeItem.getFont();
            // The underline icon is lit when getUnderlineFind returns 0 and takes the plain tint
            // for any other value.
            this.underlineIcon.setColorFilter(this.activeItem.getUnderlineFind() == 0 ? getResources().getColor(R.color.darkOrange) : getResources().getColor(R.color.ivory));
            this.boldIcon.setColorFilter(this.activeItem.isBold() ? getResources().getColor(R.color.darkOrange) : getResources().getColor(R.color.ivory));
        }
    }

    /**
     * Builds the 21 effect thumbnails in a single horizontal row inside
     * effectsScroll. The count must stay in step with the cases in applyFilter.
     */
    public void buildEffectIcons() {
        LinearLayout gridView = new LinearLayout(getApplicationContext());
        gridView.setOrientation(LinearLayout.HORIZONTAL);
        // One LayoutParams instance of iconSize by iconSize is shared by the row and by all 21
        // icons.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.iconSize, this.iconSize);
        System.out.println("!!!!!!!!!!!!!! density " + density);
        gridView.setLayoutParams(layoutParams);
        this.effectIcons = new ImageView[21];
        for (int i = 0; i < 21; i++) {
            // Looks up effects_0 to effects_20. A missing thumbnail gives identifier 0, and that
            // icon shows no image.
            int identifier = getApplicationContext().getResources().getIdentifier(this.iconPrefix + i, "drawable", getApplicationContext().getPackageName());
            this.effectIcons[i] = new ImageView(getApplicationContext());
            System.out.print("$$$$$$$$$ D_width," + this.screenWidth + " height " + this.screenHeight);
            this.effectIcons[i].setLayoutParams(layoutParams);
            this.effectIcons[i].setLayoutParams(layoutParams);
            this.effectIcons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.effectIcons[i].setPadding(8, 8, 8, 8);
            this.effectIcons[i].setBackgroundColor(Color.TRANSPARENT);
            // The tag is what applyFilter switches on, so icon i selects filter case i.
            this.effectIcons[i].setTag(i);
            this.effectIcons[i].setId(i);
            this.effectIcons[i].setImageResource(identifier);
            System.out.println("********************* id  " + identifier);
            this.effectIcons[i].setOnClickListener(this.filterClickListener);
            gridView.addView(this.effectIcons[i]);
        }
        // A HorizontalScrollView accepts only one direct child, so this method can run only once
        // per activity; a second call would throw IllegalStateException.
        this.effectsScroll.addView(gridView);
    }

    /**
     * Gives all five main toolbar icons (text, stickers, save, filters, text art) the plain tint.
     */
    public void resetMainIcons() {
        this.addTextIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.stickerToolIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.saveIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.filterToolIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.textArtToolIcon.setColorFilter(getResources().getColor(R.color.ivory));
    }

    /**
     * Gives the five text tool icons and their labels the plain tint. Of the sub-panels it hides
     * only the size seek bar and leaves the rest to hideAllPanels.
     */
    public void resetTextIcons() {
        if (this.textSizeSeek.getVisibility() == View.VISIBLE) {
            this.textSizeSeek.setVisibility(View.INVISIBLE);
        }
        this.alignIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.shadowIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.fontIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.colorIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.sizeIcon.setColorFilter(getResources().getColor(R.color.ivory));
        this.colorLabel.setTextColor(getResources().getColor(R.color.ivory));
        this.fontLabel.setTextColor(getResources().getColor(R.color.ivory));
        this.shadowLabel.setTextColor(getResources().getColor(R.color.ivory));
        this.alignLabel.setTextColor(getResources().getColor(R.color.ivory));
        this.sizeLabel.setTextColor(getResources().getColor(R.color.ivory));
    }

    /**
     * Grid adapter that shows one cell per drawable id in imageIds, in array order. getItem and
     * getItemId both return the position itself, so click handlers receive the index into
     * imageIds.
     */
    public class EffectsGridAdapter extends BaseAdapter {
        LayoutInflater inflater = null;
        Context context;
        int[] imageIds;

        public EffectsGridAdapter(Context context, int[] imageIds) {
            this.context = context;
            this.imageIds = imageIds;
        }

        @Override
        public int getCount() {
            // The cell count equals the array length, so the array passed in decides how many
            // cells the grid shows.
            return this.imageIds.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled cell is reused as it is. Only when there is none is effects_grid_item
            // inflated, with no parent.
            if (view == null) {
                this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = this.inflater.inflate(R.layout.effects_grid_item, null);
            }
            // The holder only names the image view for this call. The cell's image is set from
            // imageIds[position] every time, so recycled cells always show the right picture.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.grid_item_image);
            viewHolder.imageView.setImageResource(this.imageIds[position]);
            return view;
        }

        /**
         * Holds the single image view of a grid cell.
         */
        public class ViewHolder {
            ImageView imageView;
        }
    }
}
