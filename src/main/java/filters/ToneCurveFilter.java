/*
 * Builds four 256-entry lookup tables once in the constructor. After that, each pixel costs only
 * table reads: every channel goes through the shared rgb table first and then through its own
 * table.
 */
package filters;

import geometry.CurvePoint;

/**
 * Maps levels through tone curves: the rgb curve on all three channels, then each channel's own
 * curve. Each curve joins its points (in order of x) with straight lines; a null curve leaves
 * its channels alone.
 */
public class ToneCurveFilter extends PixelFilter {
    private final int[] rgbTable;
    private final int[] redTable;
    private final int[] greenTable;
    private final int[] blueTable;

    public ToneCurveFilter(CurvePoint[] rgb, CurvePoint[] red, CurvePoint[] green, CurvePoint[] blue) {
        rgbTable = table(rgb);
        redTable = table(red);
        greenTable = table(green);
        blueTable = table(blue);
    }

    /** The output level for each input level 0..255; levels outside the points keep the end value. */
    private static int[] table(CurvePoint[] points) {
        int[] table = new int[256];
        for (int level = 0; level < 256; level++) {
            if (points == null) {
                table[level] = level;
                continue;
            }
            // This is the value for a level that no segment covers. Points must be in order of x,
            // and a non-null array must not be empty, because points[0] is read here.
            float y = level <= points[0].x ? points[0].y : points[points.length - 1].y;
            for (int i = 1; i < points.length; i++) {
                CurvePoint a = points[i - 1];
                CurvePoint b = points[i];
                // The b.x > a.x test skips zero-width segments, so the division below never
                // divides by zero. A level that sits on a shared end takes the first segment that
                // holds it.
                if (level >= a.x && level <= b.x && b.x > a.x) {
                    // Example: with points (0,0) and (255,128), level 100 gives y = 128 * 100 /
                    // 255 ≈ 50.2, which is stored as 50.
                    y = a.y + (b.y - a.y) * (level - a.x) / (b.x - a.x);
                    break;
                }
            }
            table[level] = clamp(y);
        }
        return table;
    }

    @Override
    int[] filter(int red, int green, int blue) {
        // Every rgbTable entry went through clamp, so it is always a valid index into the channel
        // tables.
        return new int[]{redTable[rgbTable[red]], greenTable[rgbTable[green]], blueTable[rgbTable[blue]]};
    }
}
