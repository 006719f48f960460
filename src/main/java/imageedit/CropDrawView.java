/*
 * Lets the user trace an outline with a finger over the photo. Every touch event, whatever its
 * action, adds its point to the static list, sets the static finished flag to whether it was the
 * lift, and redraws. onDraw rebuilds the whole path from the list each time. Both fields are
 * static, so other classes read the newest outline.
 */
package imageedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo at its pixel size and records the finger's outline over it in {@link #points},
 * drawn as a line; the outline is finished (and drawn closed) when the finger is lifted. Each new
 * view starts a new outline.
 */
public class CropDrawView extends View {
    /**
     * Static and replaced by each constructor. Code that kept a reference to an older list keeps
     * the older points.
     */
    public static List<PointF> points = new ArrayList<>();
    /**
     * Package-private. It is true only after an ACTION_UP, and any later touch event sets it back
     * to false.
     */
    static boolean finished;
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropDrawView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        points = new ArrayList<>();
        finished = false;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.YELLOW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn unscaled from the top-left, so touch coordinates line up with bitmap pixels.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        if (finished) {
            // close() adds a segment from the last point back to the first.
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new down after a lift also appends here. Since only index 0 uses moveTo, the new
        // stroke is joined by a line to the old outline.
        points.add(new PointF(event.getX(), event.getY()));
        finished = event.getActionMasked() == MotionEvent.ACTION_UP;
        invalidate();
        // Returning true keeps the later move and up events coming to this view.
        return true;
    }
}
