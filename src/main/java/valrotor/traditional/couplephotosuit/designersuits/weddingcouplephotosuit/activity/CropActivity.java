/*
 * Lets the user trace a region over a decoded image and cuts the image to that traced shape.
 * onCreate reads the "Cat_no" and "crop_image" extras, decodes the file into loadedBitmap, sizes
 * canvasLayout to it and installs a CropDrawView, which resetCropView replaces for a fresh trace.
 * cropImage checks the static CropDrawView.points list and, with more than 10 points, shows a
 * progress dialog and posts CropStatusRunnable; applyMask turns the same points into a mask and
 * shows the trimmed cutout in imageMaskView. onDestroy recycles the bitmaps, unregisters the ad
 * receiver and empties the cache directory.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;

import imageedit.CropDrawView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.SampleApplication;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.StartActivity;

public class CropActivity extends AppCompatActivity {
    /**
     * Registered in onCreate for "AdLoadedNotification_share" and unregistered in onDestroy; the
     * two calls must stay paired on this same instance.
     */
    private BroadcastReceiver adReceiver = new AdLoadedReceiver(this);
    Button applyButton;
    Bitmap bufferBitmap;
    /**
     * Screen height minus 50 dp, set in onCreate; together with canvasWidth it sizes the
     * bufferBitmap made by applyMask.
     */
    int canvasHeight;
    RelativeLayout canvasLayout;
    int canvasWidth;
    /**
     * Taken from the "Cat_no" extra, 0 when the extra is missing; saveTempImage names a file only
     * for 1 or 2.
     */
    int categoryNo;
    RelativeLayout clearMaskLayout;
    ImageButton closeButton;
    CropDrawView cropDrawView;
    Bitmap croppedBitmap;
    boolean aliveFlag = true;
    Button discardButton;
    /**
     * Created with no Looper argument, so runnables posted to it run on the thread that created
     * the activity.
     */
    Handler handler = new Handler();
    ImageView imageMaskView;
    String imageUri;
    /**
     * Decoded from imageUri in onCreate; null when decoding fails, and the getHeight call in
     * onCreate then throws NullPointerException.
     */
    Bitmap loadedBitmap;
    RelativeLayout loadingLayout;
    ProgressDialog loadingProgress;
    RelativeLayout menuLayout;
    Uri montageUri;
    ImageView outputImageView;
    ImageView previewImageView;
    boolean processingFlag = false;
    ImageView sourceImageView;
    ImageButton toggleMaskButton;

    // Crops the bitmap to the bounds of its non-transparent pixels.
    public static Bitmap trimTransparentBorder(Bitmap srcBitmap) {
        // Any non-zero ARGB int counts as content, so a pixel with zero alpha but non-zero colour
        // bits still stops a scan.
        int height = srcBitmap.getHeight();
        int width = srcBitmap.getWidth();
        int cropLeft = -1;
        // The guard cropLeft == -1 ends the outer scan once a column with a non-zero pixel is
        // found. The other three scans work the same way.
        for (int x = 0; x < width && cropLeft == -1; x++) {
            for (int y = 0; y < height; y++) {
                if (srcBitmap.getPixel(x, y) != 0) {
                    cropLeft = x;
                    break;
                }
            }
        }
        // 0 doubles as the not-found marker here; when the rightmost content sits in column 0 the
        // scan still ends at 0, so the result is the same.
        int cropRight = 0;
        for (int x = width - 1; x >= 0 && cropRight == 0; x--) {
            for (int y = 0; y < height; y++) {
                if (srcBitmap.getPixel(x, y) != 0) {
                    cropRight = x;
                    break;
                }
            }
        }
        int cropTop = -1;
        for (int y = 0; y < height && cropTop == -1; y++) {
            for (int x = 0; x < width; x++) {
                if (srcBitmap.getPixel(x, y) != 0) {
                    cropTop = y;
                    break;
                }
            }
        }
        // Same marker rule as cropRight: the scan runs upward from the last row until some row
        // holds a non-zero pixel.
        int cropBottom = 0;
        for (int y = height - 1; y >= 0 && cropBottom == 0; y--) {
            for (int x = 0; x < width; x++) {
                if (srcBitmap.getPixel(x, y) != 0) {
                    cropBottom = y;
                    break;
                }
            }
        }
        // Width is right minus left plus one; content in columns 10 to 89 gives width 80. A fully
        // transparent bitmap leaves cropLeft at -1, and createBitmap throws
        // IllegalArgumentException for it.
        return Bitmap.createBitmap(srcBitmap, cropLeft, cropTop, cropRight - cropLeft + 1, cropBottom - cropTop + 1);
    }

    /**
     * Deletes the cache directory itself along with its contents; both the boolean result and any
     * exception are dropped.
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    // Lets the listeners fall back to the default back behaviour.
    static void superOnBackPressed(CropActivity activity) {
        activity.callSuperOnBackPressed();
    }

    /**
     * Depth first: every child is deleted before its directory, because deleting a directory only
     * succeeds once it is empty.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        boolean deleted = true;
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                deleted = deleteRecursive(new File(fileOrDirectory, child));
                // The first child that fails ends the walk with false, leaving later siblings and
                // the directory itself in place.
                if (!deleted) {
                    return deleted;
                }
            }
            deleted = fileOrDirectory.delete();
        } else if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            // Null, or a path that is neither a directory nor a file, such as one that does not
            // exist, gives false.
            deleted = false;
        } else {
            deleted = fileOrDirectory.delete();
        }
        return deleted;
    }

    /**
     * Fits the bitmap inside desiredWidth by desiredHeight while keeping its aspect ratio, using
     * the smaller of the two scale ratios. Example: 1000x500 into 800x800 gives ratios 0.8 and
     * 1.6, so 0.8 is used and the result is 800x400. Any exception returns the input bitmap
     * unchanged.
     */
    public Bitmap scaleBitmap(Bitmap unScaleBitmap, int desiredWidth, int desiredHeight) {
        try {
            float ratio1;
            int width = unScaleBitmap.getWidth();
            int height = unScaleBitmap.getHeight();
            int outWidth = desiredWidth;
            int outHeight = desiredHeight;
            if (!(height == desiredHeight && width == desiredWidth)) {
                ratio1 = ((float) desiredWidth) / ((float) width);
                float ratio2 = ((float) desiredHeight) / ((float) height);
                if (ratio2 < ratio1) {
                    ratio1 = ratio2;
                }
                // The casts truncate, so a side of 333.9 becomes 333 and can end one pixel short
                // of the box.
                outWidth = (int) (((float) width) * ratio1);
                outHeight = (int) (((float) height) * ratio1);
            }
            unScaleBitmap = Bitmap.createScaledBitmap(unScaleBitmap, outWidth, outHeight, true);
        } catch (Exception e) {
        }
        return unScaleBitmap;
    }

    /**
     * Builds the cutout in bufferBitmap: the traced path is filled with a 2 px blurred edge, then
     * loadedBitmap is drawn over it so PorterDuff keeps only the image pixels inside the path
     * (flag true) or outside it (flag false). The result is trimmed to its non-transparent bounds
     * and shown. CropDrawView.points must hold at least one point, since get(0) is read without a
     * check.
     */
    public void applyMask(boolean flag) {
        System.out.println("ImageCrop=-=-=-=-=-");
        // The buffer is canvas-sized, so any part of loadedBitmap beyond canvasWidth or
        // canvasHeight is clipped.
        this.bufferBitmap = Bitmap.createBitmap(this.canvasWidth, this.canvasHeight, this.loadedBitmap.getConfig());
        Canvas maskCanvas = new Canvas(this.bufferBitmap);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        Path maskPath = new Path();
        // The path starts at the first traced point and joins the traced points in order with
        // straight lines.
        maskPath.moveTo(CropDrawView.points.get(0).x, CropDrawView.points.get(0).y);
        // Starting at index 0 repeats the first point once; with the Paint's default FILL style
        // the open path is closed implicitly when it is filled.
        for (int i = 0; i < CropDrawView.points.size(); i++) {
            maskPath.lineTo(CropDrawView.points.get(i).x, CropDrawView.points.get(i).y);
        }
        System.out.println("points" + CropDrawView.points.size());
        maskCanvas.drawPath(maskPath, paint);
        // Source is loadedBitmap and destination is the drawn mask: SRC_IN keeps image pixels
        // where the mask is opaque, SRC_OUT keeps those where it is transparent, and the blurred
        // edge gives a soft alpha ramp in both.
        if (flag) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        maskCanvas.drawBitmap(this.loadedBitmap, 0.0f, 0.0f, paint);
        this.imageMaskView.setImageBitmap(trimTransparentBorder(this.bufferBitmap));
    }

    /**
     * Writes a PNG under the external storage directory and registers it with MediaStore. Returns
     * null for a null or recycled bitmap, or when the PNG can't be written.
     */
    public File saveTempImage(Bitmap srcBitmap) {
        File saveFile = null;
        if (!(srcBitmap == null || srcBitmap.isRecycled())) {
            String path = String.valueOf(Environment.getExternalStorageDirectory());
            File saveDir = new File(path + "/CoupleTraditionalDress/Temp");
            saveDir.mkdirs();
            // Only categories 1 and 2 name a file (temp_101.png or temp_102.png), so each save
            // overwrites the last one for its category. Any other value leaves saveFile null,
            // FileOutputStream then throws NullPointerException, and the catch below returns null.
            if (this.categoryNo == 1) {
                saveFile = new File(saveDir, String.format("%s_%d.png", "temp", 101));
            } else if (this.categoryNo == 2) {
                saveFile = new File(saveDir, String.format("%s_%d.png", "temp", 102));
            }
            // Try-with-resources closes the stream before the MediaStore entry is made, so the PNG
            // is complete on disk when it is registered.
            try (FileOutputStream fileOutputStream = new FileOutputStream(saveFile)) {
                if (!srcBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    return null;
                }
            } catch (Throwable e) {
                return null;
            }
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "temp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.DATA, saveFile.getAbsolutePath());
            // Set before the insert, so montageUri points at the file even when the insert is
            // refused.
            this.montageUri = Uri.fromFile(saveFile.getAbsoluteFile());
            try {
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IllegalArgumentException e) {
                // Newer media stores refuse a file path ("_data"); the file is saved all the same.
            }
        }
        return saveFile;
    }

    /**
     * Back does not leave this screen; it only shows menuLayout, and leaving goes through
     * superOnBackPressed.
     */
    @Override
    public void onBackPressed() {
        this.menuLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.crop_activity);
        FrameLayout ad = findViewById(R.id.add_banner_admobcrop);
        // The banner loads only when StartActivity.adConfig exists and its AdMob flag equals 1.
        if (StartActivity.adConfig != null && StartActivity.adConfig.getIsAdmobEnable() == 1) {
            SampleApplication.loadBannerAd(this, 1, ad, StartActivity.adConfig.getAdMobBanner());
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.adReceiver, new IntentFilter("AdLoadedNotification_share"));
        // getExtras() must be non-null here; a missing "Cat_no" reads as 0.
        this.categoryNo = getIntent().getExtras().getInt("Cat_no");
        this.imageUri = getIntent().getExtras().getString("crop_image");
        // imageUri holds a file path rather than a content URI, since it is passed to decodeFile.
        this.loadedBitmap = BitmapFactory.decodeFile(this.imageUri);
        this.canvasLayout = findViewById(R.id.crop_view_container);
        this.sourceImageView = findViewById(R.id.source_image);
        this.outputImageView = findViewById(R.id.output_image);
        this.clearMaskLayout = findViewById(R.id.clear_mask_container);
        this.toggleMaskButton = findViewById(R.id.toggle_mask_btn);
        this.previewImageView = findViewById(R.id.preview_image);
        this.imageMaskView = findViewById(R.id.image_mask);
        this.loadingLayout = findViewById(R.id.loading_layout);
        // The layout stays hidden until cropImage makes it visible.
        this.loadingLayout.setVisibility(View.INVISIBLE);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        this.canvasWidth = displaymetrics.widthPixels;
        this.canvasHeight = displaymetrics.heightPixels;
        // Reserves 50 dp: at density 3.0, a 1920 px screen gives 1920 - 150 = 1770.
        this.canvasHeight = (int) (((float) this.canvasHeight) - (getResources().getDisplayMetrics().density * 50.0f));
        this.applyButton = findViewById(R.id.apply_btn);
        this.discardButton = findViewById(R.id.discard_btn);
        this.menuLayout = findViewById(R.id.menu_container);
        this.menuLayout.setVisibility(View.INVISIBLE);
        this.applyButton.setOnClickListener(new CropCloseClickListener(this));
        this.discardButton.setOnClickListener(new CropHideClickListener(this));
        // The container is sized to the bitmap in pixels, with no scaling to the screen.
        RelativeLayout.LayoutParams canvasParams = (RelativeLayout.LayoutParams) this.canvasLayout.getLayoutParams();
        canvasParams.height = this.loadedBitmap.getHeight();
        canvasParams.width = this.loadedBitmap.getWidth();
        this.canvasLayout.setLayoutParams(canvasParams);
        this.cropDrawView = new CropDrawView(this, this.loadedBitmap);
        this.canvasLayout.addView(this.cropDrawView);
        this.sourceImageView.setOnClickListener(new CropResetClickListener(this));
        this.toggleMaskButton.setOnClickListener(new CropHideMaskClickListener(this));
        this.outputImageView.setOnClickListener(new CropToolClickListener(this));
        this.previewImageView.setOnClickListener(new CropDrawHintClickListener(this));
        // Replaces the CropDrawView added just above with a new one built on the application
        // context.
        resetCropView();
        this.closeButton = findViewById(R.id.hint_close_btn);
        this.closeButton.setOnClickListener(new CropCloseClickListener(this));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // The integer division by 1048576 runs before the widening to double, so the fraction is
        // lost: 1,600,000,000 bytes logs 1525.0.
        double availableMegs = memoryInfo.availMem / 1048576L;
        System.out.println("############# availableMegs Crop " + availableMegs);
        // Logs availMem as a percentage of totalMem; these memory figures are only printed.
        double percentAvail = memoryInfo.availMem;
        double totalMem = memoryInfo.totalMem;
        percentAvail /= totalMem;
        System.out.println("############# percentAvail Crop " + (percentAvail * 100.0d));
    }

    @Override
    public void onDestroy() {
        this.aliveFlag = false;
        System.runFinalization();
        // Recycling frees the pixel memory at once, and nulling each field keeps later null checks
        // from touching a recycled bitmap.
        if (this.loadedBitmap != null) {
            this.loadedBitmap.recycle();
            this.loadedBitmap = null;
        }
        if (this.croppedBitmap != null) {
            this.croppedBitmap.recycle();
            this.croppedBitmap = null;
        }
        if (this.bufferBitmap != null) {
            this.bufferBitmap.recycle();
            this.bufferBitmap = null;
        }
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.adReceiver);
        clearCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Branches on the size of the shared CropDrawView.points list: 0 asks for a crop, 1 to 10
     * warns and restarts with a fresh CropDrawView, and more than 10 shows a progress dialog and
     * posts CropStatusRunnable. loadingLayout is made visible in all three cases.
     */
    public void cropImage() {
        this.loadingLayout.setVisibility(View.VISIBLE);
        int maskSize = CropDrawView.points.size();
        if (maskSize == 0) {
            Toast.makeText(this, "Please crop it", Toast.LENGTH_SHORT).show();
        } else if (maskSize > 10) {
            this.loadingProgress = ProgressDialog.show(this, "Please Wait", "Image is processing");
            // The runnable runs on the handler's thread after 500 ms, once the dialog has been
            // shown.
            this.handler.postDelayed(new CropStatusRunnable(this), 500);
        } else {
            Toast.makeText(this, "Please crop it properly", Toast.LENGTH_SHORT).show();
            resetCropView();
        }
    }

    /**
     * Starts a new trace: removes every child of canvasLayout, clears the mask preview, resizes
     * the container to loadedBitmap again and adds a fresh CropDrawView.
     */
    public void resetCropView() {
        this.canvasLayout.removeAllViews();
        this.imageMaskView.setImageBitmap(null);
        RelativeLayout.LayoutParams canvasParams = (RelativeLayout.LayoutParams) this.canvasLayout.getLayoutParams();
        canvasParams.height = this.loadedBitmap.getHeight();
        canvasParams.width = this.loadedBitmap.getWidth();
        this.canvasLayout.setLayoutParams(canvasParams);
        this.cropDrawView = new CropDrawView(getApplicationContext(), this.loadedBitmap);
        this.canvasLayout.addView(this.cropDrawView);
    }

    /**
     * Draws loading_layout into a new ARGB_8888 bitmap of its measured size. Before layout the
     * measured size is 0, so createBitmap throws IllegalArgumentException, which is logged, and
     * null is returned.
     */
    public Bitmap captureScreenshot() {
        Bitmap bitmap = null;
        try {
            RelativeLayout screenLayout = findViewById(R.id.loading_layout);
            // The transparent background stays set on the view after the capture.
            screenLayout.setBackgroundColor(Color.TRANSPARENT);
            bitmap = Bitmap.createBitmap(screenLayout.getMeasuredWidth(), screenLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            screenLayout.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
            return bitmap;
        }
    }

    public void scheduleCropCleanup() {
        // Runs CropSaveRunnable on the handler's thread after a 500 ms delay.
        this.handler.postDelayed(new CropSaveRunnable(this), 500);
    }

    /**
     * onBackPressed is overridden to show the menu, so this wrapper is the only route to the
     * default back behaviour of the superclass.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
