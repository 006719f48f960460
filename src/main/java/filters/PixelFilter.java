/*
 * Runs each pixel filter over a whole bitmap in place. process reads every pixel into one int
 * array and splits each into red, green and blue for the subclass's filter. It packs the three
 * results back with the pixel's old alpha and writes the array into the same bitmap, which it
 * returns.
 */
package filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Base of the per-pixel filters: maps every pixel of the bitmap in place, keeping its alpha.
 */
abstract class PixelFilter implements SubFilter {

    /** Returns the new red, green and blue of one pixel, in that order. */
    abstract int[] filter(int red, int green, int blue);

    /**
     * Rounds to the nearest int, then bounds the result to 0..255; for example 255.6 gives 255 and
     * -0.4 gives 0.
     */
    static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The bitmap must be mutable, or setPixels below throws.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int[] rgb = filter((p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff);
            // Each returned value must be 0..255, since the values are shifted and ORed without
            // masking and a larger one would spill into the next channel's bits.
            pixels[i] = (p & 0xff000000) | (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
