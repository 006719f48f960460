/*
 * Checks the pixel maths of the brightness, contrast, saturation, colour overlay, tone curve and
 * vignette sub-filters. Each one is run through the photo filter library's Filter on tiny bitmaps.
 * Pixels are given as flat r, g, b triples, and every output pixel must stay fully opaque.
 */
package filters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import geometry.CurvePoint;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    /** Runs the sub-filters through a Filter over a row of opaque pixels and returns the result. */
    private static int[] run(int[] rgbs, SubFilter... subFilters) {
        // One row with one pixel per triple, so six values make a 2 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(rgbs.length / 3, 1, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < rgbs.length / 3; i++) {
            bitmap.setPixel(i, 0, Color.rgb(rgbs[3 * i], rgbs[3 * i + 1], rgbs[3 * i + 2]));
        }
        Filter filter = new Filter();
        for (SubFilter subFilter : subFilters) {
            filter.addSubFilter(subFilter);
        }
        Bitmap out = filter.processFilter(bitmap);
        int[] result = new int[rgbs.length];
        for (int i = 0; i < rgbs.length / 3; i++) {
            int p = out.getPixel(i, 0);
            assertEquals(255, Color.alpha(p));
            result[3 * i] = Color.red(p);
            result[3 * i + 1] = Color.green(p);
            result[3 * i + 2] = Color.blue(p);
        }
        return result;
    }

    @Test
    public void brightnessAddsAndClampsAndContrastScalesAroundTheMidpoint() {
        // Brightness adds the offset to each channel and clamps to 0..255: 250 + 30 becomes 255,
        // and 10 - 30 becomes 0.
        assertArrayEquals(new int[]{130, 255, 35}, run(new int[]{100, 250, 5}, new BrightnessFilter(30)));
        assertArrayEquals(new int[]{0, 220, 0}, run(new int[]{10, 250, 5}, new BrightnessFilter(-30)));
        // Contrast scales the distance from 128. For example, 64 is 64 below, times 1.2 gives
        // 76.8, so the result is 51. Likewise, 200 gives 128 + 86.4, which is 214, and 10 or 250
        // overshoot and clamp to 0 and 255.
        assertArrayEquals(new int[]{51, 128, 214, 0, 255, 128},
                run(new int[]{64, 128, 200, 10, 250, 128}, new ContrastFilter(1.2f)));
    }

    @Test
    public void saturationKeepsGreyAndMovesColourAwayFromItsGrey() {
        // Grey of (200, 100, 50) is 0.299*200 + 0.587*100 + 0.114*50 = 124.2.
        assertArrayEquals(new int[]{90, 90, 90, 238, 88, 13},
                run(new int[]{90, 90, 90, 200, 100, 50}, new SaturationFilter(1.5f)));
        // A factor of 2 pushes past the ends and clamps: 124.2 + 151.6 goes to 255, 100 gives 75.8
        // and rounds to 76, and 124.2 − 148.4 goes to 0.
        assertArrayEquals(new int[]{255, 76, 0}, run(new int[]{200, 100, 50}, new SaturationFilter(2f)));
    }

    @Test
    public void colorOverlayAddsDepthTimesEachFactor() {
        // Each channel gains depth × its factor and is then clamped: 10 + 70 = 80, 20 + 0 = 20,
        // and 200 + 100 clamps to 255.
        assertArrayEquals(new int[]{80, 20, 255}, run(new int[]{10, 20, 200}, new ColorOverlayFilter(100, 0.7f, 0f, 1f)));
        // 10 + 50 × 0.2 = 20, 20 + 25 = 45, and blue gains nothing.
        assertArrayEquals(new int[]{20, 45, 30}, run(new int[]{10, 20, 30}, new ColorOverlayFilter(50, 0.2f, 0.5f, 0f)));
    }

    @Test
    public void toneCurveInterpolatesAndLeavesNullChannelsAlone() {
        // Expected values follow straight lines between the points: 50 gives 79.5, which rounds to
        // 80, and 200 gives 159 + 96 × 100/155 ≈ 220.9, which rounds to 221.
        CurvePoint[] lift = {new CurvePoint(0f, 0f), new CurvePoint(100f, 159f), new CurvePoint(255f, 255f)};
        // The rgb curve maps every channel: 50 is half way to 159, 200 is 100/155 of the way from 159 to 255.
        assertArrayEquals(new int[]{0, 80, 159, 221, 255, 159},
                run(new int[]{0, 50, 100, 200, 255, 100}, new ToneCurveFilter(lift, null, null, null)));
        // This curve maps v to 255 − v. Passed as the second curve it changes only red (10 → 245);
        // passed as the fourth it changes only blue (200 → 55).
        CurvePoint[] invert = {new CurvePoint(0f, 255f), new CurvePoint(255f, 0f)};
        assertArrayEquals(new int[]{245, 50, 200}, run(new int[]{10, 50, 200}, new ToneCurveFilter(null, invert, null, null)));
        assertArrayEquals(new int[]{10, 50, 55}, run(new int[]{10, 50, 200}, new ToneCurveFilter(null, null, null, invert)));
    }

    @Test
    public void vignetteDarkensEdgesMoreTowardTheCorners() {
        // A plain white 40 by 40 image, so any drop below 255 in red comes from the vignette
        // alone.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Filter filter = new Filter();
        filter.addSubFilter(new VignetteFilter(RuntimeEnvironment.getApplication(), 200));
        Bitmap out = filter.processFilter(bitmap);
        int centre = Color.red(out.getPixel(20, 20));
        int edge = Color.red(out.getPixel(0, 20));
        int corner = Color.red(out.getPixel(0, 0));
        assertEquals(255, centre);
        // The edge pixel (0, 20) must be darker than the centre but lighter than the corner (0,
        // 0), which lies farther from the centre.
        assertTrue("edge " + edge + " corner " + corner, corner < edge && edge < 255);
        // At strength 200, the corner must fall below 80 out of 255.
        assertTrue("corner " + corner, corner < 80);
    }
}
