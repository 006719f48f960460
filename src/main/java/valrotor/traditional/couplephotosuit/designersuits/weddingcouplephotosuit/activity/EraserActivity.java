/*
 * Hosts the background eraser. It loads the image whose path arrives in the launching intent, fits
 * it to the screen, and adds an EraserView for it to the canvas. Toolbar buttons and sliders get
 * small listeners that hold this activity and change the view's mode flags, panels and brush
 * settings through its fields. Saving writes the view's bitmap to a PNG in external storage and
 * registers it with the media store. The back key only shows the help panel. onDestroy recycles
 * the bitmaps, empties the undo and redo lists and wipes the app cache directory.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.imageedit.EraserView;

import java.io.File;
import java.io.FileOutputStream;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

public class EraserActivity extends AppCompatActivity {

    /**
     * 工具栏
     */
    LinearLayout firstToolLayout;
    /**
     * Together with firstToolLayout, holds the parent row of the button highlighted in each
     * toolbar; setFirstToolSelected and setSecondToolSelected move the highlight through these
     * fields.
     */
    LinearLayout secondToolLayout;
    /**
     * Starts invisible and is made visible by the back key.
     */
    RelativeLayout helpPanel;

    /**
     * 背景布局
     */
    public RelativeLayout backgroundLayout;
    /**
     * Is false while the checkered backdrop is shown and true while the blue one is; the toggle
     * listener flips it on each click.
     */
    boolean backgroundShown = false;

    /**
     * 画布
     */
    public RelativeLayout canvasLayout;

    /**
     * 类型
     */
    int categoryNo;
    /**
     * 图片地址
     */
    String imagePath;
    /**
     * 图片
     */
    Bitmap bitmap;
    /**
     * output图片 URI
     */
    Uri savedUri = null;

    /**
     * 进度条
     */
    ProgressDialog progressDialog;
    /**
     * Handler
     */
    android.os.Handler handler = new android.os.Handler();

    /**
     * 取消，确定Button
     */
    Button cancelButton;
    Button okButton;

    /**
     * 模式面板
     */
    public LinearLayout modePanel;
    /**
     * 标签TextView
     */
    TextView titleText;
    TextView undoLabel;
    TextView redoLabel;
    TextView handLabel;
    TextView brushLabel;

    /**
     * 复原，擦除，画笔ImageView
     */
    ImageView autoImage;
    ImageView eraseImage;
    ImageView brushImage;
    /**
     * 工具按钮ImageView
     */
    ImageView handImage;
    ImageView toggleImage;
    ImageView saveImage;
    ImageView doneImage;
    ImageView undoImage;
    ImageView redoImage;
    /**
     * 工具面板，EraserView
     */
    public RelativeLayout toolPanel;
    /**
     * Is created in onCreate only after the image decodes; it stays null if onCreate finishes
     * early, which onDestroy checks.
     */
    EraserView drawView;

    /**
     * SeekBar
     */
    public RelativeLayout thresholdPanel;
    /**
     * Ranges and starting values are set in onCreate: brush size 0–100 from 30, offset 0–200 from
     * 100, threshold 0–50 from 20, hardness 0–40 from 15.
     */
    public SeekBar brushSizeSeekBar;
    public SeekBar offsetSeekBar;
    public SeekBar thresholdSeekBar;
    public SeekBar hardnessSeekBar;

    /**
     * Activity是否是活动的
     */
    boolean alive = true;

    /**
     * 删除缓存目录
     */
    public static void clearCache(Context context) {
        // Any exception while deleting is swallowed, so the cache may be left partly cleared.
        try {
            deleteRecursively(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * 供其他类调用父类的onBackPressed
     */
    static void callSuperOnBackPressed(EraserActivity activity) {
        // Lets listeners in this package reach the framework's back handling, which the
        // onBackPressed override below replaces with showing the help panel.
        activity.superOnBackPressed();
    }

    /**
     * 递归删除文件或文件夹，全部删除成功时返回true
     */
    public static boolean deleteRecursively(File file) {
        // Returns false for null and for a path that is neither file nor directory, such as one
        // that doesn't exist. A directory is deleted only after all its children are; the walk
        // stops and returns false at the first child that fails, leaving the rest in place.
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            for (String child : file.list()) {
                boolean ret = deleteRecursively(new File(file, child));
                if (!ret) {
                    return false;
                }
            }
            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * 按比例缩放图片以适应宽度和高度
     */
    public Bitmap scaleBitmapToFit(Bitmap bm, int newWidth, int newHeight) {
        // Any exception leaves the input bitmap as the result.
        try {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaledWidth = newWidth;
            float scaledHeight = newHeight;

            // Uses the smaller of the two axis factors, so the result fits inside the box with its
            // aspect ratio kept; it may grow as well as shrink. For example, 1000×2000 into
            // 1080×1800 gives factors 1.08 and 0.9, so 0.9 yields 900×1800.
            if (height != newHeight || width != newWidth) {
                float scaleX = scaledWidth / width;
                float scaleFactor = scaledHeight / height;
                if (scaleX < scaleFactor) {
                    scaleFactor = scaleX;
                }
                scaledWidth = width * scaleFactor;
                scaledHeight = height * scaleFactor;
            }

            // Scales even when the size already matches; the int casts truncate fractional sizes.
            bm = Bitmap.createScaledBitmap(bm, (int) scaledWidth, (int) scaledHeight, true);
        } catch (Exception e) {
        }
        return bm;
    }

    /**
     * 保存临时图片并登记到媒体库
     */
    public File saveTempImage(Bitmap bmp) {
        FileOutputStream fOut;
        File file = null;

        // For a null or recycled bitmap nothing is written and null is returned, as it is when
        // the PNG can't be written.
        if (bmp != null && !bmp.isRecycled()) {
            // If the folder can't be created, opening the stream below fails and null is returned.
            File savePath = new File(Environment.getExternalStorageDirectory() + "/CoupleTraditionalDress/Temp");
            savePath.mkdirs();
            // Categories 1 and 2 map to fixed names, so each save overwrites the previous one for
            // that category. For any other category, file stays null, the stream constructor
            // throws, and null is returned.
            if (categoryNo == 1) {
                file = new File(savePath, String.format("%s_%d.png", "temp", 101));
            } else if (categoryNo == 2) {
                file = new File(savePath, String.format("%s_%d.png", "temp", 102));
            }

            try {
                fOut = new FileOutputStream(file);
                try {
                    // PNG ignores the quality value. A false from compress returns null, and the
                    // finally block closes the stream on both paths.
                    if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                        return null;
                    }
                } finally {
                    fOut.close();
                }
            } catch (Throwable e) {
                return null;
            }

            // The media entry is keyed by the file's absolute path; savedUri keeps a file URI to
            // the same file.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "temp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            savedUri = Uri.fromFile(file.getAbsoluteFile());

            try {
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IllegalArgumentException e) {
                // Newer media stores refuse a file path ("_data"); the file is saved all the same.
            }
        }
        // A non-null return means the PNG was fully written, even if the media store refused the
        // entry.
        return file;

    }

    /**
     * 设置第一工具栏选中
     */
    public void setFirstToolSelected(View view, boolean isSetSelected) {
        // Selecting restores the old row's plain background before highlighting the new one, so at
        // most one row in this toolbar is highlighted. Deselecting only clears the current row and
        // leaves the field pointing at it. The view's parent must be a LinearLayout, or the cast
        // throws.
        if (isSetSelected) {
            if (firstToolLayout != null) {
                firstToolLayout.setBackgroundResource(R.color.bottom_toolbar_bg);
            }
            firstToolLayout = (LinearLayout) view.getParent();
            firstToolLayout.setBackgroundResource(R.drawable.bottom_toolbar_select_bg);
        } else {
            if (firstToolLayout != null) {
                firstToolLayout.setBackgroundResource(R.color.bottom_toolbar_bg);
            }
        }
    }

    /**
     * 设置第二工具栏选中
     */
    public void setSecondToolSelected(View view, boolean isSetSelected) {
        // Follows the same scheme as setFirstToolSelected, but for the second toolbar's highlight.
        if (isSetSelected) {
            if (secondToolLayout != null) {
                secondToolLayout.setBackgroundResource(R.color.bottom_toolbar_bg);
            }
            secondToolLayout = (LinearLayout) view.getParent();
            secondToolLayout.setBackgroundResource(R.drawable.bottom_toolbar_select_bg);
        } else {
            if (secondToolLayout != null) {
                secondToolLayout.setBackgroundResource(R.color.bottom_toolbar_bg);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen here; the framework's back handling is reached only through
        // callSuperOnBackPressed.
        helpPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_magic_eraser);

        /**
         * 控件初期化
         */
        backgroundLayout = findViewById(R.id.magic_eraser_background);
        canvasLayout = findViewById(R.id.canvas_layout);

        autoImage = findViewById(R.id.restore_image);
        eraseImage = findViewById(R.id.erase_image);
        brushImage = findViewById(R.id.brush_image);
        handImage = findViewById(R.id.reset_image);
        toggleImage = findViewById(R.id.toggle_image);
        doneImage = findViewById(R.id.done_image);
        undoImage = findViewById(R.id.undo_image);
        redoImage = findViewById(R.id.clear_image);
        saveImage = findViewById(R.id.save_image);
        titleText = findViewById(R.id.title_text);
        undoLabel = findViewById(R.id.undo_label);
        handLabel = findViewById(R.id.reset_label);
        redoLabel = findViewById(R.id.clear_label);
        brushLabel = findViewById(R.id.brush_label);

        /**
         * panel
         */
        modePanel = findViewById(R.id.mode_panel);
        thresholdPanel = findViewById(R.id.restore_panel);
        toolPanel = findViewById(R.id.tool_panel);

        brushSizeSeekBar = findViewById(R.id.brush_size_slider);
        offsetSeekBar = findViewById(R.id.scale_size_slider);
        thresholdSeekBar = findViewById(R.id.opacity_level_slider);
        hardnessSeekBar = findViewById(R.id.hardness_level_slider);

        /**
         * 工具栏
         */
        firstToolLayout = (LinearLayout) findViewById(R.id.reset_image).getParent();
        firstToolLayout.setBackgroundResource(R.drawable.bottom_toolbar_select_bg);
        secondToolLayout = (LinearLayout) findViewById(R.id.undo_image).getParent();
        secondToolLayout.setBackgroundResource(R.color.bottom_toolbar_bg);

        /**
         * 获取到传来的数据
         */
        categoryNo = getIntent().getExtras().getInt("eraser_cat_no");
        imagePath = getIntent().getExtras().getString("erase_image_Uri");
        bitmap = BitmapFactory.decodeFile(imagePath);

        // An image that fails to decode finishes the activity and skips the rest of setup, so
        // drawView stays null.
        if (bitmap == null) {
            super.finish();
            return;
        }

        // Fits the image into the screen width and the screen height less 120 dp; a 1080×2000
        // screen at density 3 gives a 1080×1640 box.
        bitmap = scaleBitmapToFit(bitmap, (int) getResources().getDisplayMetrics().widthPixels,
                (int) (getResources().getDisplayMetrics().heightPixels - (120 * getResources()
                .getDisplayMetrics().density)));

        drawView = new EraserView(this, bitmap);
        canvasLayout.addView(drawView);
        drawView.updateCursorColors(false, false);

        drawView.autoEraseMode = false;
        drawView.eraseMode = false;
        drawView.handMode = true;
        drawView.brushMode = false;

        undoImage.setOnClickListener(new EraserUndoClickListener(this));
        redoImage.setOnClickListener(new EraserRedoClickListener(this));
        saveImage.setOnClickListener(new EraserSaveClickListener(this));

        autoImage.setOnClickListener(new EraserAutoModeClickListener(this));
        eraseImage.setOnClickListener(new EraserEraseModeClickListener(this));
        brushImage.setOnClickListener(new EraserBrushModeClickListener(this));

        handImage.setOnClickListener(new EraserHandModeClickListener(this));
        toggleImage.setOnClickListener(new EraserBackgroundToggleClickListener(this));

        // All three option panels start hidden; the tool listeners show the ones their tool needs.
        thresholdPanel.setVisibility(View.INVISIBLE);
        modePanel.setVisibility(View.INVISIBLE);
        toolPanel.setVisibility(View.INVISIBLE);

        // The progress is set before the listener is attached, so startup triggers no change
        // callback; the same order holds for the other three sliders.
        brushSizeSeekBar.setMax(100);
        brushSizeSeekBar.setProgress(30);
        brushSizeSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.bottom_toolbar_text_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        brushSizeSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.bottom_toolbar_text_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        brushSizeSeekBar.setOnSeekBarChangeListener(new EraserStrokeWidthListener(this));

        offsetSeekBar.setMax(200);
        offsetSeekBar.setProgress(100);
        offsetSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.bottom_toolbar_text_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        offsetSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.bottom_toolbar_text_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        offsetSeekBar.setOnSeekBarChangeListener(new EraserOffsetSeekListener(this));

        thresholdSeekBar.setMax(50);
        thresholdSeekBar.setProgress(20);
        thresholdSeekBar.getProgressDrawable().setColorFilter(getResources()
                        .getColor(R.color.bottom_toolbar_text_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        thresholdSeekBar.getThumb().setColorFilter(
                getResources().getColor(R.color.bottom_toolbar_text_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        thresholdSeekBar.setOnSeekBarChangeListener(new EraserThresholdSeekListener(this));

        hardnessSeekBar.setMax(40);
        hardnessSeekBar.setProgress(15);
        hardnessSeekBar.getProgressDrawable().setColorFilter(getResources()
                        .getColor(R.color.bottom_toolbar_text_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        hardnessSeekBar.getThumb().setColorFilter(
                getResources().getColor(R.color.bottom_toolbar_text_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        hardnessSeekBar.setOnSeekBarChangeListener(new EraserSmoothnessSeekListener(this));

        cancelButton = findViewById(R.id.cancel_button);
        okButton = findViewById(R.id.ok_button);
        helpPanel = findViewById(R.id.help_layout_panel);

        helpPanel.setVisibility(View.INVISIBLE);

        cancelButton.setOnClickListener(new EraserHideClickListener(this));
        okButton.setOnClickListener(new EraserApplyClickListener(this));

        // done_image is the same view as doneImage, and this listener is the one it keeps.
        confirmImage = findViewById(R.id.done_image);
        confirmImage.setOnClickListener(new BackClickListener(this));
    }

    ImageView confirmImage;

    @Override
    public void onDestroy() {
        Runtime.getRuntime().gc();
        // Marks the activity as no longer alive before any teardown runs.
        alive = false;

        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }

        canvasLayout = findViewById(R.id.canvas_root);
        canvasLayout.removeAllViews();

        // When onCreate stopped early, there is no view to clear, and cache clearing is skipped
        // too.
        if (drawView == null) { super.onDestroy(); return; }
        // Clears undo and redo history, then recycles and nulls each of the view's three bitmaps
        // that is still set.
        drawView.undoList.clear();
        drawView.redoList.clear();

        if (drawView.workingBitmap != null) {
            drawView.workingBitmap.recycle();
            drawView.workingBitmap = null;
        }
        if (drawView.originalBitmap != null) {
            drawView.originalBitmap.recycle();
            drawView.originalBitmap = null;
        }
        if (drawView.erasedBitmap != null) {
            drawView.erasedBitmap.recycle();
            drawView.erasedBitmap = null;
        }

        // Deletes the whole app cache directory, not only files from this screen.
        clearCache(EraserActivity.this);

        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Private bridge through which the static helper calls the framework back handling that the
     * override hides.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
