/*
 * Runs a full-screen editor that stacks two photo layers, a top and a bottom image view, over a
 * scaled background inside one capture layout, with strips of background thumbnails, image
 * thumbnails and colour swatches built in code. A gallery pick (request 20) feeds the crop panel.
 * Crop and eraser results come back under request codes 21 to 24 and replace mainBitmap or
 * secondBitmap, and the new sizes then drive setupTopImage or setupBottomImage. The gesture
 * listeners write scale, rotation, translation and alpha into shared fields, choosing the layer by
 * isSecondLayerSelected. captureViewBitmap renders the composed layout, and saveTempImage writes
 * it as a PNG and registers it with the media store.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import config.AdConfig;
import gestures.MoveGestureDetector;
import gestures.RotateGestureDetector;
import gestures.ShoveGestureDetector;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;
import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.spnative.StartActivity;

public class CoupleActivity extends AppCompatActivity {
    /**
     * Views for the two photo layers, the background and the tool icons. onCreate looks all of
     * them up, so none may be used before setContentView has run there.
     */
    ImageView topImageView, bottomImageView, suitToolView, backgroundView, headerImageView;
    RelativeLayout headerLayout, footerLayout, captureLayout, bottomPanel;
    CropImageView cropImageView;
    /**
     * hasPickedImage keeps setupTopImage to a single run, because that method composes onto
     * topMatrix with postScale and postTranslate. The two edited flags are set when a crop result
     * (request 21 or 22) arrives.
     */
    boolean hasPickedImage = false, isTopImageEdited = false, isBottomImageEdited = false;
    /**
     * After each result in onActivityResult, mainBitmap and previewBitmap point at the same
     * top-layer bitmap, and secondBitmap and secondPreviewBitmap point at the same bottom-layer
     * one.
     */
    Bitmap mainBitmap, secondBitmap, backgroundBitmap, previewBitmap, secondPreviewBitmap;
    Button applyBottom, closeBottom;

    RelativeLayout topPanel;
    Bitmap tempBitmap, pickedBitmap;
    int screenWidth, screenHeight;
    /**
     * Pixel size of the current top and bottom layer bitmaps. Every crop or eraser result
     * refreshes them, and setupTopImage and setupBottomImage read them to centre the layer.
     */
    public int bitmapWidth, bitmapHeight, secondBitmapWidth, secondBitmapHeight;

    Matrix matrix, secondMatrix;
    ScaleGestureDetector scaleDetector;
    ImageButton toneManButton, toneWomanButton, pickManButton, pickWomanButton, eraseWomanButton, eraseManButton, selectedStickerButton, selectedBackgroundButton;

    ImageButton mirrorManButton, mirrorWomanButton;
    ImageButton[] colorButtons;
    /**
     * photoMode picks the temp file name in saveTempImage (1, 2 or anything else). When it is 3,
     * it also picks the fixed 480:800 crop frame in onActivityResult.
     */
    int photoMode, touchMode, editTarget;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    ImageView nextToolView, editToolView, toneToolView;

    /**
     * Places the top layer once its bitmap size is known. The centre starts at half the bitmap
     * size, then scale and an offset are post-multiplied so the scaled bitmap stays centred on
     * that point. With bitmapWidth 400 and topScale 1 the x offset is 200 - 200 = 0; with topScale
     * 2 it would be 200 - 400 = -200. Post-operations accumulate on topMatrix, so each call adds
     * to whatever is already there.
     */
    public void setupTopImage() {
        topTranslateX = bitmapWidth / 2.0f;
        topTranslateY = bitmapHeight / 2.0f;
        topImageView.setOnTouchListener(topTouchListener);

        float sf = topScale;
        topMatrix.postScale(sf, sf);

        float tx = topTranslateX - (bitmapWidth * sf) / 2;
        float ty = topTranslateY - (bitmapHeight * sf) / 2;
        topMatrix.postTranslate(tx, ty);
        topImageView.setImageMatrix(topMatrix);

        // The four detectors are shared fields, so this replaces whatever setupBottomImage
        // created. Each listener routes by isSecondLayerSelected, so one set serves both layers.
        zoomDetector = new ScaleGestureDetector(getApplicationContext(), new ZoomScaleListener());
        rotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateDragListener());
        moveDetector = new MoveGestureDetector(getApplicationContext(), new TranslateDragListener());
        alphaDetector = new ShoveGestureDetector(getApplicationContext(), new AlphaAdjustListener());
        scaleDetector = new ScaleGestureDetector(this, new MatrixScaleListener());

    }
    /**
     * Same placement as setupTopImage, for the bottom layer, using the second bitmap's size and
     * bottomScale. It composes onto bottomMatrix, so each call adds another scale and offset to
     * the earlier ones.
     */
    public void setupBottomImage() {
        bottomTranslateX = secondBitmapWidth / 2.0f;
        bottomTranslateY = secondBitmapHeight / 2.0f;
        bottomImageView.setOnTouchListener(bottomTouchListener);
        float sf = bottomScale;
        bottomMatrix.postScale(sf, sf);
        float tx = bottomTranslateX - (secondBitmapWidth * sf) / 2;
        float ty = bottomTranslateY - (secondBitmapHeight * sf) / 2;
        bottomMatrix.postTranslate(tx, ty);
        bottomImageView.setImageMatrix(bottomMatrix);

        zoomDetector = new ScaleGestureDetector(getApplicationContext(), new ZoomScaleListener());
        rotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateDragListener());
        moveDetector = new MoveGestureDetector(getApplicationContext(), new TranslateDragListener());
        alphaDetector = new ShoveGestureDetector(getApplicationContext(), new AlphaAdjustListener());
        scaleDetector = new ScaleGestureDetector(this, new MatrixScaleListener());

    }





    /**
     * Multiplies the selected layer's scale by the pinch factor and clamps it to 0.1–10. Example:
     * topScale 1.5 with a factor of 1.2 becomes 1.8; at 9.5 the same factor gives 11.4, which is
     * clamped to 10.
     */
    private class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            if (!isSecondLayerSelected) {
                topScale *= detector.getScaleFactor();
                topScale = Math.max(0.1f, Math.min(topScale, 10.0f));
            } else if (isSecondLayerSelected) {
                bottomScale *= detector.getScaleFactor();
                bottomScale = Math.max(0.1f, Math.min(bottomScale, 10.0f));
            }
            return true;
        }
    }

    /**
     * Adds the focus movement to the selected layer's centre and clamps each coordinate to the
     * range from 0 to half the screen size, using integer division. On a 1080 x 1920 screen the
     * centre stays inside x 0–540 and y 0–960, so a long drag to the right stops at 540.
     */
    private class TranslateDragListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF translate = detector.getFocusDelta();
            if (!isSecondLayerSelected) {
                topTranslateX += translate.x;
                topTranslateY += translate.y;
                if (topTranslateX <= 0.0f)
                    topTranslateX = 0;
                if (topTranslateY <= 0.0f)
                    topTranslateY = 0;
                if (topTranslateX > (screenWidth / 2))
                    topTranslateX = screenWidth / 2;
                if (topTranslateY > (screenHeight / 2))
                    topTranslateY = screenHeight / 2;
            } else if (isSecondLayerSelected) {
                bottomTranslateX += translate.x;
                bottomTranslateY += translate.y;
                if (bottomTranslateX <= 0.0f)
                    bottomTranslateX = 0;
                if (bottomTranslateY <= 0.0f)
                    bottomTranslateY = 0;
                if (bottomTranslateX > (screenWidth / 2))
                    bottomTranslateX = screenWidth / 2;
                if (bottomTranslateY > (screenHeight / 2))
                    bottomTranslateY = screenHeight / 2;
            }


            return true;
        }
    }

    /**
     * Subtracts the detector's rotation delta, in degrees, from the selected layer's angle, so the
     * stored angle turns opposite to the sign the detector reports.
     */
    private class RotateDragListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            if (!isSecondLayerSelected) {
                topRotation -= detector.getRotationDegreesDelta();
            } else if (isSecondLayerSelected) {
                bottomRotation -= detector.getRotationDegreesDelta();
            }
            return true;
        }
    }


    /**
     * Returns a mirrored copy. Type 1 negates y (top-to-bottom flip) and type 2 negates x
     * (left-to-right flip); any other type returns null without copying. createBitmap applies the
     * matrix over the whole source with filtering on.
     */
    public   static Bitmap flipBitmap(Bitmap source, int type) {
        Matrix matrix = new Matrix();
        if (type == 1) {
            matrix.preScale(1.0f,-1.0f);
        } else if (type == 2) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Deletes the app's cache directory and everything in it. Any exception is swallowed, so a
     * failed cleanup does not stop the caller; onDestroy relies on this.
     */
    public static void clearAppCache(Context context) {
        try {
            deleteRecursively(context.getCacheDir());
        } catch (Exception e) { }
    }

    /**
     * Recursively deletes a folder's content and then the folder itself.
     *
     * @param file Folder or file to delete.
     * @return True if folder or file is deleted.
     */
    public static boolean deleteRecursively(File file) {
        // Deletes children depth first, so each directory is empty by the time its own delete
        // runs. The first child that fails stops the walk and returns false, leaving the remaining
        // children and the directory in place. A null path, or one that is neither file nor
        // directory, returns false.
        if (file != null && file.isDirectory()) {
            for (String child : file.list()) {
                boolean success = deleteRecursively(new File(file, child));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }
    /**
     * Builds the interstitial with the unit id from StartActivity.adConfig, so that config must be
     * non-null; onCreate checks this before calling. It must run before loadAd, which does nothing
     * while interstitialAd is null.
     */
    private void initAds(Context context) {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(StartActivity.adConfig.getAdMobInter());
        interstitialAd.setAdListener(new AdLoadListener(this));
    }


    /**
     * Starts loading with a default request. The null check makes this a no-op when ads were not
     * set up.
     */
    final void loadAd() {

        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the interstitial only after it has finished loading. While it is disabled or still
     * loading, the call does nothing.
     */
    final void showAd() {

        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /**
     * Renders the capture layout into a fresh ARGB_8888 bitmap. The drawing-cache copy, which
     * replaces pickedBitmap, is used here only for its width and height. view.draw then paints the
     * layout onto the new canvas. The result is also kept in captureBitmap so that onDestroy can
     * recycle it.
     */
    public Bitmap captureViewBitmap()
    {
        View view = findViewById(R.id.left_layout);
        view.setDrawingCacheEnabled(true);
        pickedBitmap  = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        captureBitmap  = Bitmap.createBitmap(pickedBitmap.getWidth(),
                pickedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(captureBitmap);
        view.draw(canvas);
        return captureBitmap;
    }
    /**
     * saveTempImage sets this to the file URI of the latest temp PNG, and onSaveInstanceState
     * writes it under "picUri".
     */
    Uri picUri = null;
    /**
     * Opens a picker for images pointed at the shared Pictures folder. The chosen item comes back
     * to onActivityResult under request 20.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        intent.setDataAndType(Uri.parse(imagePath), "image/*");
        startActivityForResult(intent, 20);
    }
    /**
     * Scales bm to fit inside w x h while keeping its aspect ratio, using the smaller of the two
     * ratios. Example: 2000 x 1000 into 1080 x 1920 gives ratios 0.54 and 1.92, so 0.54 wins and
     * the result is 1080 x 540. When the size already matches, the scaled copy is still made at
     * the same size. Any exception, such as a null bm, is swallowed and the input is returned as
     * given.
     */
    public Bitmap scaleToFit(Bitmap bm, int w, int h) {
        try {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float newW=w;
            float newH=h;

            if ( height != h || width != w )
            {

                float scaleWidth = newW / width;
                float scaleHeight = newH / height;
                float scaleFactor = scaleHeight;
                if( scaleWidth < scaleFactor ) {
                    scaleFactor = scaleWidth;
                }
                newW = width * scaleFactor;
                newH = height * scaleFactor;
            }
            bm = Bitmap.createScaledBitmap(bm,(int)newW, (int)newH, true);

        } catch (Exception e) {
        }
        return bm;
    }


    /**
     * Holds the last temp file written. saveTempImage returns it unchanged when given a null or
     * recycled bitmap, so that call yields null before the first save.
     */
    File tempImageFile = null;


    /**
     * Writes the bitmap as a PNG under CoupleTraditionalDress/Temp on external storage, replacing
     * the previous file for the same photoMode, then registers it with the media store. Returns
     * null if the file cannot be opened or the PNG cannot be written.
     */
    public File saveTempImage(Bitmap finalBitmap) {

        if (finalBitmap == null || finalBitmap.isRecycled()) {
            return tempImageFile;
        }

        String root = Environment.getExternalStorageDirectory() + "/CoupleTraditionalDress/Temp";
        File myDir = new File(root);
        if (!myDir.exists()) {
            myDir.mkdirs();
        }



        // Mode 1 writes temp_101.png, mode 2 writes temp_102.png and every other mode writes
        // temp_100.png. Each mode therefore keeps one file that later saves overwrite.
        if (photoMode == 1) {
            tempImageFile = new File(myDir, String.format("%s_%d.png", "temp", 101));

        } else if (photoMode == 2) {
            tempImageFile = new File(myDir, String.format("%s_%d.png", "temp", 102));

        } else {
            tempImageFile = new File(myDir, String.format("%s_%d.png", "temp", 100));

        }
        System.out.println("~~~~~~~~~~ imageFile "+tempImageFile);
        // An existing file is deleted and recreated empty before the stream opens. The output
        // stream truncates on open, so a failed delete only means the old file gets overwritten.
        if (tempImageFile.exists()) {
            if (tempImageFile.delete()) {
                try {
                    tempImageFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tempImageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // A PNG that can't be written returns null, and nothing is registered.
        try {
            boolean written = finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            if (!written) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        // picUri is set before the insert, so it points at the file even when the media store
        // refuses the row.
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.TITLE, "temp");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATA, tempImageFile.getAbsolutePath());
        picUri = Uri.fromFile(tempImageFile.getAbsoluteFile());
        try {
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (IllegalArgumentException e) {
            // Newer media stores refuse a file path ("_data"); the file is saved all the same.
        }
        System.out.println("~~~~~~~~~ imageFile"+tempImageFile);
        return tempImageFile;
    }
    LinearLayout bottomToolbar;
    HorizontalScrollView stickerScroll;

    LinearLayout leftToolbar, rightToolbar, leftPanel, rightPanel;


    /**
     * Dispatches on the request code. 20 is the gallery pick, 21 and 22 are crop results for the
     * top and bottom layer, and 23 and 24 are eraser results for the same two layers. 101 with
     * RESULT_OK finishes this activity with RESULT_OK. Branches 21–24 read an image file path from
     * the result extras and fit the decoded bitmap to half the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent)
    {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        if (requestCode == 20  && resultCode == RESULT_OK && resultIntent != null ) {

            final Uri uri = resultIntent.getData();
            if (uri != null) {
                try {
                    // Recycles the previous pick before decoding the new one into the same field.
                    if (pickedBitmap != null) {
                        pickedBitmap.recycle();
                        pickedBitmap = null;
                    }
                    InputStream in = null;
                    try {
                        in = getContentResolver().openInputStream(uri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // If openInputStream failed, in stays null and no bitmap is decoded. The check
                    // below then turns that into the "Incompatible image" toast.
                    pickedBitmap = BitmapFactory.decodeStream(in);
                    if (in != null) {
                        in.close();
                    }
                    // Rejects a failed decode, or an image 10 pixels or less on either side. The
                    // crop panel stays hidden in that case because the return comes before it is
                    // shown.
                    if (pickedBitmap == null || pickedBitmap.getWidth() <= 10 || pickedBitmap.getHeight() <= 10) {

                        Toast.makeText(this, "Incompatible image,Please select another image", Toast.LENGTH_SHORT).show();
                        return;
                    }



                    topPanel.setVisibility(View.VISIBLE);

                    DisplayMetrics  displaymetrics=getResources().getDisplayMetrics();
                    int currentScreenWidth=displaymetrics.widthPixels;
                    int currentScreenHeight=displaymetrics.heightPixels;

                    // The pick is fitted to the full screen before cropping, and the crop view is
                    // sized to the fitted bitmap. For example, 4000 x 3000 on 1080 x 1920 uses
                    // ratio 0.27 and becomes 1080 x 810.
                    pickedBitmap = scaleToFit(pickedBitmap, currentScreenWidth, currentScreenHeight);

                    cropImageView.getLayoutParams().width=pickedBitmap.getWidth();
                    cropImageView.getLayoutParams().height=pickedBitmap.getHeight();
                    System.out.println("###################"+pickedBitmap.getWidth()+" ### "+pickedBitmap.getHeight());

                    cropImageView.setImageBitmap(pickedBitmap);

                    // Mode 3 locks the crop frame to 480:800, posts CoupleAspectRatioRunnable
                    // after 300 ms and shows the right panel. Other modes set a 5:5 ratio with the
                    // fixed-ratio lock turned off, so the frame can be resized freely, and show
                    // the left panel.
                    if(photoMode==3)
                    {
                        cropImageView.setAspectRatio(480,800);
                        handler.postDelayed(new CoupleAspectRatioRunnable(this), 300);
                        rightPanel.setVisibility(View.VISIBLE);
                    } else {
                        cropImageView.setAspectRatio(5,5);
                        cropImageView.setFixedAspectRatio(false);
                        leftPanel.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "Incompatible image,Please select another image", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else {
            if (requestCode == 21 && resultCode == RESULT_OK && resultIntent != null) {
                System.out.println("###################" + " MEnCRop ");
                if (mainBitmap != null) {
                    mainBitmap.recycle();
                    mainBitmap = null;
                }


                mainBitmap = BitmapFactory.decodeFile(resultIntent.getStringExtra("out_put"));
                // The top layer is fitted to half the screen in each direction, e.g. into 540 x
                // 960 on a 1080 x 1920 screen, before its size is copied into bitmapWidth and
                // bitmapHeight.
                mainBitmap = scaleToFit(mainBitmap, screenWidth / 2, screenHeight / 2);


                topImageView.setImageBitmap(mainBitmap);
                topImageUnflipped = true;
                previewBitmap = mainBitmap;
                bitmapWidth = previewBitmap.getWidth();
                bitmapHeight = mainBitmap.getHeight();
                isTopImageEdited = true;
                // setupTopImage runs only for the first top crop result. Later crops swap the
                // bitmap but keep the existing topMatrix and position.
                if (hasPickedImage == false) {
                    setupTopImage();
                    hasPickedImage = true;
                }
            } else if (requestCode == 22 && resultCode == RESULT_OK && resultIntent != null) {

                if (secondBitmap != null) {
                    secondBitmap.recycle();
                    secondBitmap = null;
                }


                secondBitmap = BitmapFactory.decodeFile(resultIntent.getStringExtra("out_put"));
                secondBitmap = scaleToFit(secondBitmap, screenWidth / 2, screenHeight / 2);
                bottomImageView.setImageBitmap(secondBitmap);
                bottomImageUnflipped = true;
                secondPreviewBitmap = secondBitmap;
                secondBitmapWidth = secondPreviewBitmap.getWidth();
                secondBitmapHeight = secondBitmap.getHeight();
                isBottomImageEdited = true;
                // Bottom-layer placement runs on each bottom crop result, as long as isFlipped is
                // false.
                if (!isFlipped) {
                    setupBottomImage();
                }

            } else if (requestCode == 23 && resultCode == RESULT_OK && resultIntent != null) {
                System.out.println("###################" + " men eraser ");
                if (mainBitmap != null) {
                    mainBitmap.recycle();
                    mainBitmap = null;
                }

                // Eraser results replace the top bitmap and its size, but leave isTopImageEdited,
                // hasPickedImage and topMatrix untouched.
                mainBitmap = BitmapFactory.decodeFile(resultIntent.getStringExtra("out_put_eraser"));
                mainBitmap = scaleToFit(mainBitmap, screenWidth / 2, screenHeight / 2);

                topImageView.setImageBitmap(mainBitmap);
                topImageUnflipped = true;
                previewBitmap = mainBitmap;
                bitmapWidth = previewBitmap.getWidth();
                bitmapHeight = mainBitmap.getHeight();


            } else if (requestCode == 24 && resultCode == RESULT_OK && resultIntent != null) {

                if (secondBitmap != null) {
                    secondBitmap.recycle();
                    secondBitmap = null;
                }


                secondBitmap = BitmapFactory.decodeFile(resultIntent.getStringExtra("out_put_eraser"));
                secondBitmap = scaleToFit(secondBitmap, screenWidth / 2, screenHeight / 2);
                bottomImageView.setImageBitmap(secondBitmap);
                bottomImageUnflipped = true;
                secondPreviewBitmap = secondBitmap;
                secondBitmapWidth = secondPreviewBitmap.getWidth();
                secondBitmapHeight = secondBitmap.getHeight();

            } else if (requestCode == 101 && resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
    /**
     * Back first closes the crop panel and its two side panels. With no crop panel open, it shows
     * the bottom apply/close panel instead. super is not called, so Back alone does not close the
     * activity.
     */
    @Override
    public void onBackPressed()
{

       if(topPanel.getVisibility()==View.VISIBLE)
       {
           topPanel.setVisibility(View.INVISIBLE);
           leftPanel.setVisibility(View.INVISIBLE);
           rightPanel.setVisibility(View.INVISIBLE);
       }
    else
       {
           bottomPanel.setVisibility(View.VISIBLE);
       }

}

    /**
     * Transform state of both layers: scale factor, rotation in degrees, and centre coordinates in
     * pixels. The gesture listeners above write these, as do setupTopImage and setupBottomImage.
     */
    public float bottomRotation = 0.0f, bottomScale = 1.0f, topTranslateX = 0.0f, bottomTranslateX = 0.0f, topRotation = 0.0f, topScale = 1.0f, topTranslateY = 0.0f, bottomTranslateY = 0.0f;
    public ScaleGestureDetector zoomDetector;
    public RotateGestureDetector rotateDetector;
    public MoveGestureDetector moveDetector;
    public ShoveGestureDetector alphaDetector;
    public int secondAlpha = 255, topAlpha = 255;
    /**
     * Each layer's image matrix. They start as identity, and the setup methods compose scale and
     * offset onto them.
     */
    public Matrix topMatrix = new Matrix();
    public Matrix bottomMatrix = new Matrix();

    private class AlphaAdjustListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            if (!isSecondLayerSelected) {
                topAlpha = (int) (topAlpha + detector.getShovePixelsDelta());
                if (topAlpha > 255)
                    topAlpha = 255;
                else if (topAlpha < 0)
                    topAlpha = 0;
                topAlpha = 255;
            } else if (isSecondLayerSelected) {
                secondAlpha = (int) (secondAlpha + detector.getShovePixelsDelta());
                if (secondAlpha > 255)
                    secondAlpha = 255;
                else if (secondAlpha < 0)
                    secondAlpha = 0;
                secondAlpha = 255;
            }
            return true;
        }
    }

    /**
     * Each is reset to true whenever a crop or eraser result replaces that layer's bitmap.
     */
    Boolean topImageUnflipped = true, bottomImageUnflipped = true;


    /**
     * Touch listener for the top image view, installed by setupTopImage. bottomTouchListener below
     * plays the same role for the bottom view, installed by setupBottomImage.
     */
    public View.OnTouchListener topTouchListener = new MatrixTouchListener(this);

    /**
     * Animates the view's background from white through cyan to transparent over 500 ms.
     * ArgbEvaluator blends each colour channel separately instead of interpolating the packed int,
     * which would pass through unrelated colours.
     */
    @SuppressLint("WrongConstant")
    public void BlickAnimation(View v)
    {
        ObjectAnimator anim = ObjectAnimator.ofInt(v, "backgroundColor", new int[]  { Color.WHITE, Color.CYAN, Color.TRANSPARENT });
        anim.setDuration(500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }

    /**
     * isSecondLayerSelected chooses which layer every gesture listener edits. False, the default,
     * means the top layer.
     */
    boolean isFlipped = false, isSecondLayerSelected;
    public View.OnTouchListener bottomTouchListener = new CoupleTouchListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_couple_duo_main);


        // Ads are set up and a load starts only when the shared config exists and its AdMob flag
        // equals 1. Otherwise interstitialAd stays null and showAd does nothing.
        AdConfig adConfig = StartActivity.adConfig;

        if (adConfig != null && adConfig.getIsAdmobEnable() == 1) {
            initAds(this);
            loadAd();

        }

        // Screen size and density must be read first, because the thumbnail size, the background
        // fit and the width check in setupColorButtons all use them below.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = getResources().getDisplayMetrics().density;




        headerLayout = findViewById(R.id.header_layout);

        footerLayout = findViewById(R.id.footer_layout);

        applyBottom = findViewById(R.id.apply_button);
        closeBottom = findViewById(R.id.close_button);

        bottomPanel = findViewById(R.id.panel_bottom);

        // bottomPanel starts hidden; onBackPressed is what shows it.
        bottomPanel.setVisibility(View.INVISIBLE);
        applyBottom.setOnClickListener(new CoupleHideClickListener(this));

        closeBottom.setOnClickListener(new CoupleCloseClickListener(this));

        topImageView = findViewById(R.id.top_imageview);

        bottomImageView = findViewById(R.id.bottom_imageview);
        headerImageView = findViewById(R.id.header_imageview);
        backgroundView = findViewById(R.id.background_imageview);
        suitToolView = findViewById(R.id.undo_imageview);
        sceneToolView = findViewById(R.id.rotate_imageview);
        photoToolView = findViewById(R.id.zoom_imageview);

        nextToolView = findViewById(R.id.eraser_imageview);

        editToolView = findViewById(R.id.flip_imageview);
        toneToolView = findViewById(R.id.flip_imageview_2);
        mirrorManButton = findViewById(R.id.rotate_left_button);
        mirrorWomanButton = findViewById(R.id.rotate_right_button);
        eraseManButton = findViewById(R.id.brush_button);
        eraseWomanButton = findViewById(R.id.button_aa);

        pickManButton = findViewById(R.id.share_button);
        pickWomanButton = findViewById(R.id.help_button);
        toneManButton = findViewById(R.id.undo_button);
        toneWomanButton = findViewById(R.id.redo_button);
        leftToolbar = findViewById(R.id.left_toolbar);
        rightToolbar = findViewById(R.id.right_toolbar);
        leftPanel = findViewById(R.id.left_panel);
        rightPanel = findViewById(R.id.right_panel);


        bottomToolbar = findViewById(R.id.bottom_toolbar);
        backgroundScroll = findViewById(R.id.background_scroll);
        stickerScroll = findViewById(R.id.sticker_scroll);
        colorScroll = findViewById(R.id.color_scroll);

        // All toolbars, panels and scroll strips start hidden.
        backgroundScroll.setVisibility(View.INVISIBLE);
        stickerScroll.setVisibility(View.INVISIBLE);

        leftToolbar.setVisibility(View.INVISIBLE);
        leftPanel.setVisibility(View.INVISIBLE);
        rightPanel.setVisibility(View.INVISIBLE);

        rightToolbar.setVisibility(View.INVISIBLE);

        bottomToolbar.setVisibility(View.INVISIBLE);
        colorScroll.setVisibility(View.INVISIBLE);
        // Thumbnails are square, one seventh of the screen width wide, e.g. 154 px on a 1080-wide
        // screen. This assignment must come before the setup calls that size their buttons from
        // it.
        buttonHeight = buttonWidth = screenWidth / 7;
        setupBackgroundButtons();
        setupStickerButtons();
        captureLayout = findViewById(R.id.left_layout);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
        // The background is fitted to the screen minus a 60 dp strip. At density 2.0 that strip is
        // 120 px, so on 1080 x 1920 the target is 1080 x 1800. The capture layout then takes the
        // fitted size, so captureViewBitmap renders exactly the background area.
        backgroundBitmap = scaleToFit(backgroundBitmap, screenWidth, (int) (screenHeight-(60*density)));
        backgroundView.setImageBitmap(backgroundBitmap);
        captureLayout.getLayoutParams().width = backgroundBitmap.getWidth();
        captureLayout.getLayoutParams().height =  backgroundBitmap.getHeight();
        // buildSkinToneList must fill colorHexList before setupColorButtons sizes its array from
        // it.
        buildSkinToneList();
        setupColorButtons();

        suitToolView.setOnClickListener(new SuitToolClickListener(this));
        sceneToolView.setOnClickListener(new SceneToolClickListener(this));
        toneToolView.setOnClickListener(new ToneToolClickListener(this));
        photoToolView.setOnClickListener(new PhotoToolClickListener(this));
        mirrorManButton.setOnClickListener(new ToggleMenImageClickListener(this));
        mirrorWomanButton.setOnClickListener(new ToggleWomenImageClickListener(this));
        editToolView.setOnClickListener(new EditToolClickListener(this));
        nextToolView.setOnClickListener(new ProcessImagesClickListener(this));
        eraseManButton.setOnClickListener(new EraseManClickListener(this));
        eraseWomanButton.setOnClickListener(new EraseWomanClickListener(this));
        toneManButton.setOnClickListener(new ToneManClickListener(this));
        toneWomanButton.setOnClickListener(new ToneWomanClickListener(this));
        pickManButton.setOnClickListener(new ManPhotoSelectListener(this));
        pickWomanButton.setOnClickListener(new WomanPhotoSelectListener(this));

        topPanel = findViewById(R.id.crop_layout);
        topPanel.setVisibility(View.INVISIBLE);
        cropImageView = findViewById(R.id.cropImageView);


        findViewById(R.id.free_crop).setOnClickListener(new FreeAspectClickListener(this));
        findViewById(R.id.fixed_crop).setOnClickListener(new FixedAspectClickListener(this));
        findViewById(R.id.rotate_left_crop).setOnClickListener(new CropRotateClickListener(this));
        findViewById(R.id.confirm_crop).setOnClickListener(new CropConfirmClickListener(this));
        findViewById(R.id.rotate_right_crop).setOnClickListener(new CropRotateAltClickListener(this));
        findViewById(R.id.preview_crop).setOnClickListener(new CropPreviewClickListener(this));



        // These matrices and scaleDetector exist before any layer is placed, so onTouchEvent works
        // even before a photo is chosen.
        matrix=new Matrix();
        secondMatrix=new Matrix();
        scaleDetector = new ScaleGestureDetector(this, new MatrixScaleListener());
        applyColorFilters();
        // Clear leftover temporary images from a previous session
        File file = new File(Environment.getExternalStorageDirectory() + "/CoupleTraditionalDress/Temp");
        // Only files directly inside Temp are deleted. The directory delete that follows succeeds
        // only if the directory is then empty.
        if (file.isDirectory())
        {
            for (String child : file.list())
                new File(file, child).delete();
        }
        file.delete();

    }



    /**
     * Pinch handler for touches that reach the activity itself. For the top layer only, it
     * replaces the scale in matrix with setScale instead of composing it.
     */
    public class MatrixScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {


            float scaleFactor = detector.getScaleFactor();
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 0.5f));

            if (!isSecondLayerSelected)
            {
                matrix.setScale(scaleFactor, scaleFactor);
            }
            System.out.println("sf"+scaleFactor);
            return true;
        }
    }


    /**
     * Recycles every bitmap the activity holds, then empties the cache directory and asks the
     * runtime for finalization and a GC, all before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        if (mainBitmap != null) {
            mainBitmap.recycle();
            mainBitmap = null;
        }
        if (secondBitmap != null) {
            secondBitmap.recycle();
            secondBitmap = null;
        }
        if (pickedBitmap != null) {
            pickedBitmap.recycle();
            pickedBitmap = null;
        }
        if (tempBitmap != null) {
            tempBitmap.recycle();
            tempBitmap = null;
        }
        if (captureBitmap != null) {
            captureBitmap.recycle();
            captureBitmap = null;
        }

        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        if (secondPreviewBitmap != null) {
            secondPreviewBitmap.recycle();
            secondPreviewBitmap = null;
        }



        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        clearAppCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores picUri under "picUri". It may be null before the first temp save.
        savedInstanceState.putParcelable(PICTURE_URI_KEY, picUri);
    }


    /**
     * Touches not consumed by a child view feed only scaleDetector. Returning true claims the
     * whole gesture, so its later events also arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }


    private static final String PICTURE_URI_KEY = "picUri";


    ImageView sceneToolView, photoToolView;
    ImageButton[] stickerButtons;
    int cropRotation = 0;
    int buttonHeight;


    HorizontalScrollView backgroundScroll;
    int backgroundSelection = 1;
    int colorSelection = 0;
    ImageButton[] backgroundButtons;
    String backgroundPrefix = "bg_";
    String backgroundResPrefix = "bg";
    String imagePrefix = "img_";
    String imageResPrefix = "img";
    int buttonWidth;
    /**
     * Created with the activity and bound to the thread that constructs it. It posts the delayed
     * crop-aspect runnable in onActivityResult.
     */
    Handler handler = new Handler();
    Bitmap captureBitmap;
    /**
     * Builds 24 background thumbnails in one horizontal row inside backgroundScroll. Index 0 shows
     * the drawable named "background"; indexes 1–23 look up "bg" plus the index by name, and a
     * name with no drawable yields id 0. Tag and id both hold the index, and every button shares
     * backgroundClickListener.
     */
    public void setupBackgroundButtons() {
        LinearLayout horizontalLinearLayout;
        horizontalLinearLayout = new LinearLayout(getApplicationContext());
        horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // One params object, sized buttonWidth x buttonHeight, is shared by the row and every
        // button in it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        System.out.println("!!!!!!!!!!!!!! density " + density);
        horizontalLinearLayout.setLayoutParams(layoutParams);
        backgroundButtons = new ImageButton[24];
        for (int i = 0; i < 24; i++) {
            int backgroundId = getApplicationContext().getResources().getIdentifier(backgroundResPrefix + i, "drawable", getApplicationContext().getPackageName());
            backgroundButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());
            System.out.print("$$$$$$$$$ D_width," + screenWidth + " height " + screenHeight);
            backgroundButtons[i].setLayoutParams(layoutParams);
            backgroundButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundButtons[i].setPadding(8, 8, 8, 8);
            backgroundButtons[i].setBackgroundColor(Color.TRANSPARENT);
            backgroundButtons[i].setTag(i);
            backgroundButtons[i].setId(i);
            if (i == 0) {
                int backgroundId2 = getApplicationContext().getResources().getIdentifier("background", "drawable", getApplicationContext().getPackageName());
                backgroundButtons[i].setImageResource(backgroundId2);
            } else {
                backgroundButtons[i].setImageResource(backgroundId);
            }
            System.out.println("********************* id  " + backgroundId);
            backgroundButtons[i].setOnClickListener(backgroundClickListener);
            horizontalLinearLayout.addView(backgroundButtons[i]);

        }
        backgroundScroll.addView(horizontalLinearLayout);
    }


    HorizontalScrollView colorScroll;
    /**
     * Filled by buildSkinToneList; setupColorButtons reads it by index.
     */
    ArrayList<String> colorHexList = new ArrayList<String>();





    /**
     * Builds the image thumbnails img1 to img20. The array has 21 slots and the loop starts at 1,
     * so slot 0 stays null and each index matches its drawable number. Button 1 starts selected:
     * it gets the selected_item background and is kept in selectedStickerButton.
     */
    public void setupStickerButtons() {
        LinearLayout horizontalLinearLayout;
        horizontalLinearLayout = new LinearLayout(getApplicationContext());
        horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonHeight, buttonHeight);
        System.out.println("!!!!!!!!!!!!!! density " + density);
        horizontalLinearLayout.setLayoutParams(layoutParams);
        stickerButtons = new ImageButton[21];
        for (int i = 1; i < 21; i++) {
            int backgroundId = getApplicationContext().getResources().getIdentifier(imageResPrefix + i, "drawable", getApplicationContext().getPackageName());
            stickerButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());
            System.out.print("$$$$$$$$$ D_width," + screenWidth + " height " + screenHeight);
            stickerButtons[i].setLayoutParams(layoutParams);
            stickerButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            stickerButtons[i].setPadding(8, 8, 8, 8);
            stickerButtons[i].setBackgroundColor(Color.TRANSPARENT);
            stickerButtons[i].setTag(i);
            stickerButtons[i].setId(i);
            stickerButtons[i].setImageResource(backgroundId);
            System.out.println("********************* id  " + backgroundId);
            stickerButtons[i].setOnClickListener(stickerClickListener);
            if (i == 1) {
                selectedStickerButton = stickerButtons[i];
                selectedStickerButton.setBackgroundResource(R.drawable.selected_item);
            }
            horizontalLinearLayout.addView(stickerButtons[i]);

        }
        stickerScroll.addView(horizontalLinearLayout);
    }

    /**
     * Each strip has one listener shared by all of its buttons, and each listener is built with
     * this activity.
     */
    View.OnClickListener colorClickListener = new ColorSwatchClickListener(this);
    View.OnClickListener backgroundClickListener = new ThumbnailClickListener(this);
    View.OnClickListener stickerClickListener = new ImageClickListener(this);

    String currentColorHex;
    PorterDuff.Mode blendMode = PorterDuff.Mode.MULTIPLY;

    /**
     * Appends 41 six-digit hex codes to colorHexList in switch order. The codes have no leading
     * '#'; setupColorButtons adds it. Each call appends again, so a second call would double the
     * swatch strip. currentColorHex is left holding the last code.
     */
    public void buildSkinToneList() {
        int size = 41;
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    currentColorHex = "FFDBAC";
                    break;
                case 1:
                    currentColorHex = "DBB399";
                    break;
                case 2:
                    currentColorHex = "F1C27D";
                    break;
                case 3:
                    currentColorHex = "E0AC69";
                    break;
                case 4:
                    currentColorHex = "E1AC88";
                    break;
                case 5:
                    currentColorHex = "FFDFC4";
                    break;
                case 6:
                    currentColorHex = "E5B08D";
                    break;
                case 7:
                    currentColorHex = "F0D5BE";
                    break;
                case 8:
                    currentColorHex = "FFC299";
                    break;
                case 9:
                    currentColorHex = "EECEB3";
                    break;
                case 10:
                    currentColorHex = "E1B899";
                    break;
                case 11:
                    currentColorHex = "FFD3B5";
                    break;
                case 12:
                    currentColorHex = "C1A692";
                    break;
                case 13:
                    currentColorHex = "DBCCC1";
                    break;
                case 14:
                    currentColorHex = "E5C298";
                    break;
                case 15:
                    currentColorHex = "FFDCB2";
                    break;
                case 16:
                    currentColorHex = "D7BFAE";
                    break;
                case 17:
                    currentColorHex = "EFD2BD";
                    break;
                case 18:
                    currentColorHex = "F4E1D4";
                    break;
                case 19:
                    currentColorHex = "E5B887";
                    break;
                case 20:
                    currentColorHex = "E7CEC9";
                    break;
                case 21:
                    currentColorHex = "F6E4DD";
                    break;
                case 22:
                    currentColorHex = "E7955A";
                    break;
                case 23:
                    currentColorHex = "F0DDD0";
                    break;
                case 24:
                    currentColorHex = "F0D0CA";
                    break;
                case 25:
                    currentColorHex = "E1BFBF";
                    break;
                case 26:
                    currentColorHex = "FCDDF2";
                    break;
                case 27:
                    currentColorHex = "FFE0BD";
                    break;
                case 28:
                    currentColorHex = "EAC086";
                    break;
                case 29:
                    currentColorHex = "E0AB8B";
                    break;
                case 30:
                    currentColorHex = "FFE39F";
                    break;
                case 31:
                    currentColorHex = "A3866A";
                    break;
                case 32:
                    currentColorHex = "efe0ce";
                    break;
                case 33:
                    currentColorHex = "FFE6DE";
                    break;
                case 34:
                    currentColorHex = "F0C8C9";
                    break;
                case 35:
                    currentColorHex = "FEB6B7";
                    break;
                case 36:
                    currentColorHex = "FCCABF";
                    break;
                case 37:
                    currentColorHex = "FAFAFA";
                    break;
                case 38:
                    currentColorHex = "F5F5F5";
                    break;
                case 39:
                    currentColorHex = "BDBDBD";
                    break;
                case 40:
                    currentColorHex = "E0E0E0";
                    break;
            }

            colorHexList.add(currentColorHex);
        }
    }


    /**
     * Builds one swatch per list entry plus a leading blank swatch, 42 in all for 41 codes, so
     * button i shows colour i - 1. Each button sits in its own small row with a fixed translucent
     * background, and its tag and id hold i.
     */
    public void setupColorButtons() {
        LinearLayout horizontalLinearLayout;
        horizontalLinearLayout = new LinearLayout(getApplicationContext());
        horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams;
        // Screens 1100 px wide or more use 70% of the thumbnail size. At 1440 px, for example, 205
        // becomes 143.
        if(screenWidth<1100){
            layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        } else {
            layoutParams = new LinearLayout.LayoutParams((int)(buttonWidth*0.7), (int)(buttonHeight*0.7));
        }
        System.out.println("!!!!!!!!!!!!!! density " + density);
        horizontalLinearLayout.setLayoutParams(layoutParams);
        colorButtons = new ImageButton[colorHexList.size()+1];
        for (int i = 0; i < colorHexList.size()+1; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundColor(Color.parseColor("#90212121"));
            linearLayout.setTag(i);
            colorButtons[i] = new ImageButton(getApplicationContext());
            colorButtons[i].setLayoutParams(layoutParams);
            colorButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            colorButtons[i].setPadding(5, 5, 5, 5);
            colorButtons[i].setBackgroundColor(Color.TRANSPARENT);
            colorButtons[i].setTag(i);
            colorButtons[i].setId(i);

            if(i==0)
            {
                colorButtons[i].setImageResource(R.drawable.ic_blank);
            } else {
                colorButtons[i].setImageResource(R.drawable.ic_selected_1);
                // Multiply mode tints the ic_selected_1 drawable with the swatch colour: its light
                // areas take the colour and its dark areas stay dark.
                colorButtons[i].setColorFilter(Color.parseColor("#"+colorHexList.get(i-1)), android.graphics.PorterDuff.Mode.MULTIPLY);
            }


            colorButtons[i].setOnClickListener(colorClickListener);
            linearLayout.addView(colorButtons[i]);

            horizontalLinearLayout.addView(linearLayout);

        }

        colorScroll.addView(horizontalLinearLayout);
    }






    /**
     * Display density, used in onCreate to turn the 60 dp strip into pixels.
     */
    float density;

    /**
     * Tints the five tool icons with the ivory colour resource and gives both layer views a fully
     * transparent background, so only their bitmaps draw over the background image. It needs the
     * views found in onCreate, which is why it runs near the end there.
     */
    public void applyColorFilters() {

        suitToolView.setColorFilter(getResources().getColor(R.color.ivory));
        sceneToolView.setColorFilter(getResources().getColor(R.color.ivory));
        photoToolView.setColorFilter(getResources().getColor(R.color.ivory));
        editToolView.setColorFilter(getResources().getColor(R.color.ivory));
        toneToolView.setColorFilter(getResources().getColor(R.color.ivory));
        topImageView.setBackgroundColor(Color.parseColor("#00ffffff"));
        bottomImageView.setBackgroundColor(Color.parseColor("#00ffffff"));

    }
}
