/*
 * Lets the user erase parts of a bitmap or paint them back, either with hand-drawn strokes or by
 * tapping a color to clear every similar pixel, with pan, pinch zoom and undo/redo. Three bitmaps
 * share the work: originalBitmap is never drawn into here and shows underneath through imagePaint,
 * erasedBitmap is the edited picture that drawCanvas targets, and workingBitmap is what
 * erasedBitmap is rebuilt from after an auto-erase, undo or redo. onDraw records the visible area
 * in bitmap coordinates, which onTouch needs before it can map touches. Each finished edit is
 * stored by SaveStateTask as a Base64 PNG on undoList, and undo and redo move entries between the
 * two lists.
 */
package app.imageedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnTouchListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.EraserActivity;

public class EraserView extends View implements OnTouchListener {

    /**
     * Redraws the live path into drawCanvas after each handled touch; setMode makes it fully
     * transparent in modes 0 and 1.
     */
    Paint strokePaint = new Paint();
    /**
     * Both lists hold Base64 PNG snapshots. The last entry of undoList is the picture now shown,
     * and redoList holds snapshots undone since the last new one.
     */
    public ArrayList<String> redoList = new ArrayList<String>();
    public ArrayList<String> undoList = new ArrayList<String>();
    Canvas drawCanvas;
    public boolean autoEraseMode=false;
    int[] pixels;
    Paint erasePaint = new Paint();
    /**
     * originalBitmap stays the caller's bitmap so mode 1 can paint it back; workingBitmap starts
     * as the same object.
     */
    public Bitmap originalBitmap, erasedBitmap, workingBitmap;

    Path path = new Path();
    Paint resultPaint = new Paint();

    Paint imagePaint = new Paint();
    public boolean eraseMode = false;
    Rect clipBounds;
    /**
     * Radius of the dot under the finger; updateStrokeWidth sets it to 10 divided by zoom.
     */
    float cursorRadius = 5.0f;
    /**
     * hoverX/hoverY is the brush point in bitmap coordinates, cursorOffset above the finger point
     * touchX/touchY, so the finger does not cover it.
     */
    int hoverX = 100;
    EraserActivity activity;
    public float zoomScale =1.0f;
    private int brushSize= 30;
    int hoverY = 100;
    int touchX = 100;
    int touchY = 200;
    /**
     * Current gap, equal to baseCursorOffset divided by zoom so it keeps its screen size: a base
     * of 100 at zoom 2 gives 50.
     */
    int cursorOffset = 100;
    int baseCursorOffset = 100;
    public boolean brushMode=false;
    private int defaultBrushSize =30;
    /**
     * Blur radius at zoom 1; setMode and setSmoothness divide it by zoom.
     */
    int smoothness =15;
    /**
     * Per-channel tolerance around the color picked in auto-erase.
     */
    int threshold =20;



    /**
     * 0 erases, 1 paints originalBitmap back and 2 only hides the original; onTouch reapplies it
     * on every event.
     */
    int mode;
    /**
     * offsetX/offsetY is the pan translation, applied after the zoom and measured in bitmap units.
     */
    private float offsetX;
    private float touchOffsetY;
    private float touchOffsetX;
    private float startY;
    private float startX;
    private float offsetY;
    private int lastTouchX;
    private int lastTouchY;
    /**
     * Previous finger position divided by zoom; each pan step is the difference from it.
     */
    private float lastOffsetX;
    private float lastOffsetY;

    public boolean handMode =false; // photo pan and zoom

    private Paint cursorStrokePaint;
    private Paint cursorFillPaint;
    private Paint crossPaint;
    private ScaleGestureDetector scaleDetector;
    /**
     * Measured in onDraw and used to clamp the pan.
     */
    int scaledWidth,scaledHeight;

    int viewWidth,viewHeight;

    int imageWidth,imageHeight;
    /**
     * Color window from the last auto-erase pick, the picked channel values plus or minus
     * threshold.
     */
    int redMin;
    int redMax;
    int greenMin;
    int greenMax;
    int blueMin;
    int blueMax;

    public EraserView(Context context, Bitmap bm) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);

        originalBitmap = bm;
        workingBitmap = bm;

        drawCanvas = new Canvas();
        activity = (EraserActivity) context;

        // A software layer lets the erase paint's BlurMaskFilter take effect when the live path is
        // drawn in onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        initErasePaint();
        // erasedBitmap must exist before getBitmap below; the snapshot taken from it becomes the
        // first undoList entry, which undo never removes.
        resetErasedBitmap();

        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeJoin(Join.ROUND);
        strokePaint.setStrokeCap(Cap.ROUND);
        strokePaint.setXfermode(null);
        strokePaint.setAntiAlias(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        new SaveStateTask().execute(getBitmap());

        cursorFillPaint = new Paint();
        cursorFillPaint.setAntiAlias(true);
        cursorFillPaint.setColor(0xffff0000);
        cursorFillPaint.setStrokeWidth(5);
        cursorFillPaint.setStyle(Style.FILL);
        cursorFillPaint.setStrokeJoin(Join.ROUND);
        cursorFillPaint.setStrokeCap(Cap.ROUND);

        cursorStrokePaint = new Paint();
        cursorStrokePaint.setColor(0xff0000ff);
        cursorStrokePaint.setAntiAlias(true);
        cursorStrokePaint.setStrokeWidth(5);
        cursorStrokePaint.setStyle(Style.STROKE);
        cursorStrokePaint.setStrokeJoin(Join.ROUND);
        cursorStrokePaint.setStrokeCap(Cap.ROUND);

        crossPaint = new Paint();
        crossPaint.setColor(0xffff0000);
        crossPaint.setAntiAlias(true);
        crossPaint.setStrokeWidth(2);
        crossPaint.setStyle(Style.STROKE);
        crossPaint.setStrokeJoin(Join.ROUND);
        crossPaint.setStrokeCap(Cap.ROUND);


        invalidate();

    }

    /**
     * Returns a new bitmap in which each pixel whose red, green and blue all lie in their
     * inclusive ranges becomes newColor; alpha is not tested and the source is left as it is. With
     * threshold 20 and a pick of (120, 60, 200) the ranges are 100–140, 40–80 and 180–220, so
     * (130, 70, 210) is replaced and (130, 90, 210) is kept. Bounds below 0 or above 255 simply
     * take in every value at that end.
     */
    public Bitmap replaceColorsInRange(Bitmap originalbitmap,
                                       int redMin, int redMax, int greenMin, int greenMax, int blueMin,
                                       int blueMax, int newColor) {

        int width = originalbitmap.getWidth();
        int height = originalbitmap.getHeight();

        int[] pixels = new int[width * height]; // get pixel array from source

        // A stride of width packs the rows, so pixel (x, y) sits at y * width + x.
        originalbitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int index = 0;
        // iteration through pixels
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                index = y * width + x;

                if (Color.red(pixels[index]) >= redMin
                        && Color.red(pixels[index]) <= redMax
                        && Color.green(pixels[index]) >= greenMin
                        && Color.green(pixels[index]) <= greenMax
                        && Color.blue(pixels[index]) >= blueMin
                        && Color.blue(pixels[index]) <= blueMax) {

                    pixels[index] = newColor;

                }

            }
        }

        Bitmap bmOut = Bitmap.createBitmap(pixels, width, height,
                Bitmap.Config.ARGB_8888);

        // The snapshot is bmOut, the picture that this erase leaves.
        new SaveStateTask().execute(bmOut);

        return bmOut;
    }


    /**
     * PNG is lossless, so the quality value has no effect. Any exception returns null, and
     * SaveStateTask appends that to undoList as it would any other result.
     */
    public String encodeBitmap(Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            String base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
            return base64String;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
    /**
     * The compound division truncates to an int: a base of 100 at zoom 1.5 gives 66, so hoverY
     * becomes touchY - 66. hoverX is not changed.
     */
    public void recalcHoverPosition() {
        cursorOffset = baseCursorOffset;
        cursorOffset /= zoomScale;
        hoverY = touchY - cursorOffset;
        invalidate();
    }

    /**
     * Stores the new gap as both the current and the base value. The recalc then divides it by
     * zoom, replacing the unscaled hoverY set just before.
     */
    public void setCursorOffset(int newOffset) {

        cursorOffset = newOffset;
        baseCursorOffset = newOffset;

        hoverX = touchX;
        hoverY = touchY - cursorOffset;
        recalcHoverPosition();
        invalidate();

    }
    /**
     * In erase mode this shows the mode and tool panels. With neither auto, erase nor brush mode
     * on, showing changes nothing. Every other path hides the tool panel.
     */
    public void setControlsVisible(boolean visible) {
        if (visible) {

            if (autoEraseMode) {
                activity.thresholdPanel.setVisibility(View.VISIBLE);
            } else if (eraseMode) {
                activity.thresholdPanel.setVisibility(View.INVISIBLE);
                activity.modePanel.setVisibility(View.VISIBLE);
                activity.toolPanel.setVisibility(View.VISIBLE);
                return;

            } else if (!brushMode) {

                return;

            } else
                activity.thresholdPanel.setVisibility(View.INVISIBLE);
            activity.modePanel.setVisibility(View.VISIBLE);

        } else {
            activity.thresholdPanel.setVisibility(View.INVISIBLE);
            activity.modePanel.setVisibility(View.INVISIBLE);
        }

        activity.toolPanel.setVisibility(View.INVISIBLE);
        return;
    }

    /**
     * cursor_visible restores the blue ring and red dot; otherwise the ring is cleared and
     * partial_quad decides whether the red dot stays.
     */
    public void updateCursorColors(boolean cursor_visible, boolean partial_quad) {

        if (cursor_visible) {
            cursorStrokePaint.setColor(0xff0000ff);
            cursorFillPaint.setColor(0xffff0000);
        } else {
            if (partial_quad) {

                cursorStrokePaint.setColor(0);
                cursorFillPaint.setColor(0xffff0000);
                crossPaint.setColor(0xffff0000);
                invalidate();


            } else {
                cursorStrokePaint.setColor(0);
                cursorFillPaint.setColor(0);
            }
        }

        crossPaint.setColor(0);
        invalidate();
    }

    /**
     * Flag 0 is Base64.DEFAULT, the flag encodeBitmap uses. A failed decode returns null, and
     * BitmapFactory also returns null for bytes that are not an image.
     */
    public Bitmap decodeBitmap(String base64String) {
        try {
            byte[] decodedByte = Base64.decode(base64String, 0);
            return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * The copy has the same size as workingBitmap and becomes drawCanvas's target.
     */
    public void resetErasedBitmap() {

        erasedBitmap = Bitmap.createBitmap(
                workingBitmap.getWidth(), workingBitmap.getHeight(),
                Config.ARGB_8888);

        drawCanvas.setBitmap(erasedBitmap);
        // Copying the pixels means later strokes change only erasedBitmap, never workingBitmap or
        // originalBitmap, which start out as the same object.
        drawCanvas.drawBitmap(workingBitmap, 0, 0, null);
        invalidate();
    }
    /**
     * Copies erasedBitmap into a new ARGB_8888 bitmap. It runs on the UI thread, so the snapshot
     * task only encodes the copy.
     */
    public Bitmap getBitmap() {
        imageWidth = erasedBitmap.getWidth();
        imageHeight = erasedBitmap.getHeight();

        // The copy holds the pixels as they are at call time, so strokes drawn while the task is
        // encoding do not reach the snapshot.
        pixels = new int[imageWidth * imageHeight];

        erasedBitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth,
                imageHeight);

        Bitmap bitmap = Bitmap.createBitmap(pixels, imageWidth, imageHeight,
                Config.ARGB_8888);

        return bitmap;
    }
    public void initErasePaint() {

        // A new Paint drops any transfer mode, shader and mask filter that setMode added. onTouch
        // calls setMode first on every event, which restores them before the next stroke. The
        // width is the current zoom-scaled brushSize.
        erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        erasePaint.setAlpha(0x00);
        erasePaint.setColor(Color.WHITE);
        erasePaint.setStrokeWidth(brushSize);
        erasePaint.setStyle(Style.STROKE);
        erasePaint.setStrokeJoin(Join.ROUND);
        erasePaint.setStrokeCap(Cap.ROUND);
        erasePaint.setAntiAlias(true);

    }

    public void redo() {
        System.out.println("%%%%%% AutoErase_redo.size() " + redoList.size());

        // Moves the newest undone snapshot back onto undoList, where it is again the current
        // picture, and rebuilds erasedBitmap from it.
        if (redoList.size() > 0) {
            String redoStr = redoList.remove(redoList.size() - 1);
            System.out.println("%%%%%% AutoErase_redo.size()-1  ==  " + redoList.size());

            undoList.add(redoStr);
            System.out.println("%%%%%% AutoErase_redo.size()-1 show ==  " + (redoList.size() - 1));

            workingBitmap = decodeBitmap(redoStr);
            resetErasedBitmap();
            resultPaint.setAlpha(255);
            drawCanvas.drawBitmap(erasedBitmap, 0, 0, resultPaint);
            invalidate();
        }
    }
    /**
     * Divides by zoom so the brush and dot keep their screen size. A default of 30 at zoom 2 gives
     * a 15-unit stroke and a 5-unit dot; the int brushSize truncates, so 30 at zoom 4 gives 7.
     */
    public void updateStrokeWidth() {
        cursorRadius = 10 / zoomScale;

        brushSize = defaultBrushSize;
        brushSize /= zoomScale;
        erasePaint.setStrokeWidth(brushSize);
        invalidate();
    }
    public void undo() {

        System.out.println("%%%%%% AutoErase_undo.size() " + undoList.size());

        // More than one entry is needed, because the last entry is the picture now shown and the
        // one beneath it is what undo returns to. The removed entry goes to redoList.
        if (undoList.size() > 1) {
            String lastAction = undoList.remove(undoList.size() - 1);
            System.out.println("%%%%%% AutoErase_undo.size()-1  ==  " + undoList.size());

            redoList.add(lastAction);
            if (undoList.size() > 0) {
                String prev = undoList.get(undoList.size() - 1);
                System.out.println("%%%%%% AutoErase_undo.size()-1 show  ==  " + (undoList.size() - 1));

                workingBitmap = decodeBitmap(prev);
                erasePaint.setXfermode(null);
                resetErasedBitmap();
                resultPaint.setAlpha(255);
                drawCanvas.drawBitmap(erasedBitmap, 0, 0, resultPaint);
                invalidate();
            }
        }
    }


    @Override
    public void onDraw(Canvas canvas) {

        // The zoom pivots on the centre of the bitmap's scaled size, then the pan applies in
        // bitmap units, so both bitmaps and the live path share one coordinate system.
        scaledWidth = erasedBitmap.getScaledWidth(canvas);
        scaledHeight = erasedBitmap.getScaledHeight(canvas);
        canvas.scale(zoomScale, zoomScale, scaledWidth / 2, scaledHeight / 2);
        canvas.translate(offsetX, offsetY);
        // The original goes underneath with imagePaint's alpha: 0 in modes 0 and 2, and 100 in
        // mode 1 as a faint guide for restoring.
        canvas.drawBitmap(originalBitmap, 0, 0, imagePaint);
        canvas.drawBitmap(erasedBitmap, 0, 0, resultPaint);

        // Read after the transform, the clip is the visible region in bitmap coordinates; onTouch
        // adds its left and top to map touches.
        clipBounds = canvas.getClipBounds();
        // The stroke in progress is only drawn here; it is committed into erasedBitmap on
        // ACTION_UP.
        canvas.drawPath(path, erasePaint);

        if (autoEraseMode) {
            cursorStrokePaint.setColor(0);
            // Each crosshair arm runs from the brush edge to 2 units from the centre, leaving a
            // small gap at the point that will be picked.
            canvas.drawLine(hoverX - (brushSize / 2), hoverY, hoverX - 2,
                    hoverY, crossPaint);
            canvas.drawLine(hoverX + 2, hoverY, hoverX + brushSize / 2, hoverY, crossPaint);
            canvas.drawLine(hoverX, hoverY - (brushSize / 2), hoverX, hoverY - 2, crossPaint);
            canvas.drawLine(hoverX, hoverY + 2, hoverX, hoverY + brushSize / 2, crossPaint);

            canvas.drawCircle(hoverX, hoverY, brushSize / 2,crossPaint);
        }
        // Red dot at the finger, and a ring the size of the brush at the hover point.
        canvas.drawCircle(touchX, touchY, cursorRadius, cursorFillPaint);
        canvas.drawCircle(hoverX, hoverY, brushSize / 2, cursorStrokePaint);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Until the first onDraw there is no clip for mapping touches, so events are refused.
        if (clipBounds == null)
            return false;

        // Reapplying the mode restores the paint settings that initErasePaint cleared after the
        // last stroke.
        setMode(mode);

        // Example: at zoom 2 with the visible area starting at (50, 80), a touch at (300, 400)
        // maps to (200, 280).
        touchX = (int) (event.getX() / zoomScale + clipBounds.left);

        touchY = (int) (event.getY() / zoomScale + clipBounds.top);

        hoverX = touchX;
        hoverY = touchY - cursorOffset;
        updateStrokeWidth();
        recalcHoverPosition();
        // With neither erase nor brush mode on, auto-erase picks colors and hand mode pans;
        // otherwise the event is consumed without drawing.
        if (!eraseMode && !brushMode) {
            if (autoEraseMode) {
                cursorStrokePaint.setColor(0);      //circle cursor
                cursorFillPaint.setColor(0xffff0000);       // cross circle
                crossPaint.setColor(0xffff0000);
                // Press and move only hide the controls; the color is picked when the finger
                // lifts.
                if (event.getAction() != MotionEvent.ACTION_DOWN &&
                        event.getAction() != MotionEvent.ACTION_MOVE) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        if (hoverY > erasedBitmap.getHeight()) {
                            System.out.println("     ");
                        }

                        try {
                            int pixel = erasedBitmap.getPixel(hoverX, hoverY);
                            int r = Color.red(pixel);
                            int g = Color.green(pixel);
                            int b = Color.blue(pixel);

                            System.out.println("### r g b " + r + " " + g + " " + b);

                            redMin = r - threshold;
                            redMax = r + threshold;
                            greenMin = g - threshold;
                            greenMax = g + threshold;
                            blueMin = b - threshold;
                            blueMax = b + threshold;

                            // A pixel with zero red, green and blue, as cleared pixels have,
                            // starts no replace.
                            if (r != 0 || g != 0 || b != 0) {

                                // The result becomes the picture to rebuild from, and
                                // resetErasedBitmap then copies it into a fresh erasedBitmap.
                                workingBitmap = replaceColorsInRange(erasedBitmap, redMin, redMax, greenMin,
                                        greenMax, blueMin, blueMax, 0);

                                erasePaint.setXfermode(null);
                                resetErasedBitmap();
                                resultPaint.setAlpha(0xff);
                                drawCanvas.drawBitmap(erasedBitmap, 0, 0, resultPaint);
                                invalidate();
                            }
                        } catch (Exception e) {
                            // a touch outside the bitmap is ignored
                        }
                        setControlsVisible(true);
                    }
                    invalidate();

                    return true;
                }
                setControlsVisible(false);
                invalidate();
                invalidate();
                return true;
            }

            if (handMode) {
                scaleDetector.onTouchEvent(event);

                int action = event.getAction();
                // Masking drops the pointer index, so events from a second finger still match
                // these cases.
                int pureaction = action & MotionEvent.ACTION_MASK;
                float prevofsX = 0;
                float prevofsY = 0;
                // The press position in bitmap units becomes lastOffsetX below, so the first
                // move's step counts from the press.
                if (pureaction == MotionEvent.ACTION_DOWN) {
                    prevofsX = (event.getX() - startX) / zoomScale;
                    prevofsY = (event.getY() - startY) / zoomScale;
                    touchOffsetX = prevofsX - offsetX + startX;
                    touchOffsetY = prevofsY - offsetY + startY;

                } else if (pureaction == MotionEvent.ACTION_UP) {
                    prevofsX = (event.getX() - startX) / zoomScale;
                    prevofsY = (event.getY() - startY) / zoomScale;
                    touchOffsetX = prevofsX - offsetX + startX;
                    touchOffsetY = prevofsY - offsetY + startY;
                    lastOffsetX = 0;
                    lastOffsetY = 0;
                    prevofsX = 0;
                    prevofsY = 0;
                } else if (pureaction == MotionEvent.ACTION_MOVE) {
                    float dx;
                    float dy;

                    prevofsX = (event.getX() - startX) / zoomScale;
                    prevofsY = (event.getY() - startY) / zoomScale;
                    touchOffsetX = prevofsX - offsetX + startX;
                    touchOffsetY = prevofsY - offsetY + startY;
                    // During a pinch the offsets stay fixed, but lastOffset still follows the
                    // finger, so the pan resumes without a jump.
                    if (!scaleDetector.isInProgress()) {
                        dx = prevofsX - lastOffsetX;
                        dy = prevofsY - lastOffsetY;
                        offsetX += dx;
                        offsetY += dy;
                        // The pan is held between minus half the scaled bitmap size and plus half
                        // the view size. For example, scaledWidth 1000 and viewWidth 1080 keep
                        // offsetX between -500 and 540.
                        if (offsetX <= -0.5 * scaledWidth) {
                            offsetX = (float) (-(scaledWidth * 0.5));
                        }
                        if (offsetY <= -0.5 * scaledHeight) {
                            offsetY = (float) (-(scaledHeight * 0.5));
                        }
                        if (offsetX >= (0.5 * viewWidth)) {
                            offsetX = (float) (0.5 * viewWidth);
                        }
                        // offsetY is held at most at 35% of the view height above zoom 2.2,
                        // 55% otherwise.
                        if (zoomScale > 2.2) {
                            offsetY = Math.min(offsetY, (float) (0.35 * viewHeight));
                        } else {
                            offsetY = Math.min(offsetY, (float) (0.55 * viewHeight));
                        }
                        invalidate();
                    }
                }
                lastOffsetX = prevofsX;
                lastOffsetY = prevofsY;
            }
            invalidate();
            return true;
        }

        // In erase or brush mode, strokes are drawn at the hover point, shown with a blue ring, a
        // red dot and no crosshair.
        this.erasePaint.setStrokeWidth((float)this.brushSize);
        cursorStrokePaint.setColor(0xff0000ff);
        cursorFillPaint.setColor(0xffff0000);
        crossPaint.setColor(0);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setControlsVisible(false);
            this.path.reset();
            this.path.moveTo((float) this.hoverX, (float) this.hoverY);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // A move of under 4 units in both axes adds no curve. Otherwise a quadratic segment
            // ends at the midpoint of the last and current points, which smooths the stroke.
            float dx = Math.abs((float) (this.hoverX - this.lastTouchX));
            float dy = Math.abs((float) (this.hoverY - this.lastTouchY));
            if (dx >= 4.0f || dy >= 4.0f) {
                this.path.quadTo((float) this.lastTouchX, (float) this.lastTouchY, (float) ((this.hoverX + this.lastTouchX) / 2), (float) ((this.hoverY + this.lastTouchY) / 2));
            }
        } else if (action == MotionEvent.ACTION_UP) {
            setControlsVisible(true);
            this.path.lineTo((float) this.hoverX, (float) this.hoverY);
            // Committing with erasePaint clears pixels in mode 0, or paints originalBitmap's
            // pixels back through the shader in mode 1; the snapshot then records the result.
            this.drawCanvas.drawPath(this.path, this.erasePaint);
            initErasePaint();
            this.path.reset();

            new SaveStateTask().execute(getBitmap());

        } else {
            // Other actions, such as cancel or a second finger going down, are not handled and
            // leave the last point unchanged.
            return false;
        }
        // The last point is updated on every handled event, including moves too small to add a
        // curve.
        this.lastTouchX = this.hoverX;
        this.lastTouchY = this.hoverY;
        this.drawCanvas.drawPath(this.path, this.strokePaint);

        invalidate();
        invalidate();
        return true;
    }


    public void setMode(int toolmode) {
        mode = toolmode;

        // The blur radius shrinks with zoom: a smoothness of 15 at zoom 3 gives 5.
        if (toolmode == 0) {
            imagePaint.setAlpha(0x00);
            erasePaint.setColor(Color.WHITE);
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            erasePaint.setMaskFilter(new BlurMaskFilter(smoothness / zoomScale, BlurMaskFilter.Blur.NORMAL));
            strokePaint.setAlpha(0x00);
            strokePaint.setColor(0);
        } else if (toolmode == 1) {
            imagePaint.setAlpha(100);
            erasePaint.setXfermode(null);
            erasePaint.setMaskFilter(null);
            strokePaint.setAlpha(0x00);
            erasePaint.setColor(Color.WHITE);
            // The shader paints originalBitmap's pixel at each stroke point; CLAMP repeats the
            // edge pixels outside it.
            BitmapShader shader = new BitmapShader(originalBitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            erasePaint.setShader(shader);

        } else {
            // Other values return before invalidate; only 2 also hides the original, and the erase
            // paint is left as it was.
            if (toolmode == 0x02)
                imagePaint.setAlpha(0x00);
            return;
        }

        invalidate();
    }

    /**
     * Stores the width as the size at zoom 1; updateStrokeWidth then divides it by the current
     * zoom.
     */
    public void setPaintStrokeWidth(int strokeWidth) {
        brushSize = strokeWidth;
        defaultBrushSize = strokeWidth;
        updateStrokeWidth();
        erasePaint.setStrokeWidth((float) brushSize);
        invalidate();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The zoom stays between 1 and 5: 4 times a factor of 1.5 gives 6, which is held at 5.
            zoomScale *= detector.getScaleFactor();
            zoomScale = Math.max(1f, Math.min(zoomScale, 5.0f));
            invalidate();
            return true;
        }
    }

    /**
     * The new radius applies at once, scaled by the current zoom; setMode(0) also rebuilds it on
     * each touch.
     */
    public void setSmoothness(int smoothness) {
        this.smoothness = smoothness;
        erasePaint.setMaskFilter(new BlurMaskFilter(smoothness / zoomScale,
                BlurMaskFilter.Blur.NORMAL));

        invalidate();
    }

    public class SaveStateTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        public void onPreExecute() {
            // A new state ends the redo history.
            redoList.clear();
        }

        @Override
        public String doInBackground(Bitmap... params) {
            // Encodes off the UI thread. Callers pass bitmaps they do not draw into afterwards: a
            // copy from getBitmap or the new result of replaceColorsInRange.
            return encodeBitmap(params[0]);
        }

        @Override
        public void onPostExecute(String result) {
            // Each run appends one entry on the UI thread, in the order the tasks were started.
            undoList.add(result);
            System.out.println("%%%%%% AutoErase_undo.size " + undoList.size());
        }
    }


    /**
     * The new tolerance takes effect from the next auto-erase pick; pixels already erased are not
     * changed.
     */
    public void sethresoldSize(int threshold) {
        this.threshold = threshold;
        invalidate();
    }
}
