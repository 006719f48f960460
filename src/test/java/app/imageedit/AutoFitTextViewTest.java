/*
 * Checks that AutoFitTextView keeps short text at the requested size and shrinks long text. Each
 * view is laid out at 200 by 100 px with a 40 sp request. The chosen size is then probed with
 * AutoFitSizeChecker at that size and one pixel above it.
 */
package app.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoFitTextViewTest {

    /**
     * Builds, measures and lays out the view with exact specs, so the fitting has run before the
     * test reads the text size.
     */
    private AutoFitTextView fitted(String text) {
        AutoFitTextView view = new AutoFitTextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        view.setTextSize(40);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);
        return view;
    }

    @Test
    public void longTextShrinksToFitItsBox() {
        AutoFitTextView shortText = fitted("Hi");
        AutoFitTextView longText = fitted("Double tap to edit this rather long line of words");
        // This converts 40 sp to pixels, because setTextSize takes sp while getTextSize returns
        // px.
        float maxPx = 40 * shortText.getResources().getDisplayMetrics().scaledDensity;

        assertEquals(maxPx, shortText.getTextSize(), 0.5f);
        assertTrue(longText.getTextSize() < shortText.getTextSize());
        // The box is the area available for text: the full layout width, and a height of 100 minus
        // the top and bottom compound padding.
        RectF box = new RectF(0, 0, longText.layoutWidth, 100 - longText.getCompoundPaddingTop() - longText.getCompoundPaddingBottom());
        // The test expects -1 at the chosen size and 1 one pixel larger. That means the chosen
        // size is the largest whole size that still fits.
        assertEquals(-1, new AutoFitSizeChecker(longText).checkFits((int) longText.getTextSize(), box));
        assertEquals(1, new AutoFitSizeChecker(longText).checkFits((int) longText.getTextSize() + 1, box));
    }
}
