/*
 * Keeps a TextView's text inside its padded box by picking a pixel size again whenever the fit may
 * change: a new size, text, typeface, paint flags, a new maximum, or a new box. fitText measures
 * the content area and asks the TextSizeChecker about sizes between a floor of 8 and the maximum.
 * It then sets the largest size that passes through the superclass, so the stored maximum is not
 * overwritten. The width and line spacing sit in package-visible fields, and the checker is given
 * this view.
 */
package app.imageedit;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks to fit its box. The size set with setTextSize is the largest one
 * used; the largest size up to it that fits is found by a binary search.
 */
public class AutoFitTextView extends TextView {

    /**
     * Tells whether the text fits a rectangle at a given size: -1 if it fits, 1 if not.
     */
    public interface TextSizeChecker {
        int checkFits(int textSize, RectF targetRect);
    }

    /**
     * Floor of the search in pixels; when the maximum is smaller, the maximum is used as the floor
     * instead.
     */
    private static final int MIN_TEXT_SIZE = 8;

    TextPaint textPaint;
    final RectF textBounds = new RectF();
    int layoutWidth;
    float lineSpacingMultiplier = 1.0f;
    float lineSpacingAdd = 0.0f;
    private float maxTextSize;
    private final TextSizeChecker sizeChecker;

    public AutoFitTextView(Context context) {
        super(context);
        // Until setTextSize is called, the maximum is the size the TextView started with, in
        // pixels.
        maxTextSize = getTextSize();
        sizeChecker = new AutoFitSizeChecker(this);
        textPaint = new TextPaint(getPaint());
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Converted to pixels here, e.g. 20 sp at a scaled density of 2 becomes 40 px, because
        // fitText works only in pixels.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        fitText();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingAdd = add;
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        fitText();
    }

    @Override
    public void setPaintFlags(int flags) {
        super.setPaintFlags(flags);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    /** Sets the largest size up to the wanted one at which the text fits the box. */
    private void fitText() {
        // Called from TextView's own constructor before the fields are set.
        if (sizeChecker == null) {
            return;
        }
        // Width left for text after compound padding; it is kept in a field, while the height
        // stays local.
        layoutWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before layout the view has no size, so the full maximum is applied and the search waits
        // for onSizeChanged.
        if (layoutWidth <= 0 || height <= 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            return;
        }
        // A fresh copy of the paint, so measuring uses the current typeface and flags.
        textPaint = new TextPaint(getPaint());
        RectF available = new RectF(0, 0, layoutWidth, height);
        int high = (int) maxTextSize;
        int best = Math.min(MIN_TEXT_SIZE, high);
        int low = best;
        // Binary search for the largest fitting size, assuming smaller sizes always fit when a
        // larger one does. Example with max 40: mid 24 fits (low 25), 32 fails (high 31), 28 fits,
        // 30 fails, 29 fits, and the loop ends with best 29. If nothing fits, best stays at the
        // floor.
        while (low <= high) {
            // The unsigned shift halves the sum without going negative on overflow.
            int mid = (low + high) >>> 1;
            if (sizeChecker.checkFits(mid, available) < 0) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        // Calling super stores the size without passing through the override that would replace
        // maxTextSize.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }
}
