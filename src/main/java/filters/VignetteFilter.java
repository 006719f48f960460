/*
 * Draws a radial black shade over the bitmap in place and returns that same bitmap. The shade is
 * strongest at the corners and clear in the middle.
 */
package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Darkens the edges: black from clear in the middle to the given alpha at the corners.
 */
public class VignetteFilter implements SubFilter {
    private final int alpha;

    /** The context is part of the caller's form; the shade is drawn in code, so it is not used. */
    public VignetteFilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        float cx = bitmap.getWidth() / 2f;
        float cy = bitmap.getHeight() / 2f;
        // The radius is the half-diagonal, so full alpha is reached exactly at the corners. For
        // example, a 600 by 800 bitmap gives centre (300,400) and radius 500.
        float radius = (float) Math.hypot(cx, cy);
        Paint paint = new Paint();
        // The stops keep the inner 40% of the radius fully clear, then ramp the black up to alpha.
        // CLAMP holds the end colour beyond the radius.
        paint.setShader(new RadialGradient(cx, cy, radius, new int[]{Color.TRANSPARENT, Color.TRANSPARENT,
                Color.argb(alpha, 0, 0, 0)}, new float[]{0f, 0.4f, 1f}, Shader.TileMode.CLAMP));
        // Canvas needs a mutable bitmap. The shade is blended over the existing pixels rather than
        // replacing them.
        new Canvas(bitmap).drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        return bitmap;
    }
}
