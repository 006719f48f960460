/*
 * Tests one candidate text size for an AutoFitTextView and reports whether the text fits
 * targetRect. It sets the size on the view's textPaint, measures the text into the view's
 * textBounds and then compares those bounds with targetRect. Since the paint and bounds belong to
 * the view, each call overwrites what the last one left there.
 */
package app.imageedit;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

/**
 * Checks whether the text of an {@link AutoFitTextView} fits a target rectangle at a given size.
 */
class AutoFitSizeChecker implements AutoFitTextView.TextSizeChecker {

    final AutoFitTextView textView;

    AutoFitSizeChecker(AutoFitTextView textView) {
        this.textView = textView;
    }

    /**
     * Measures the text at the given size.
     *
     * @return -1 if the text fits into the target rectangle, 1 otherwise
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public int checkFits(int unscaledTextSize, RectF targetRect) {
        textView.textPaint.setTextSize(unscaledTextSize);

        String text = textView.getText().toString();

        // With one line allowed, nothing wraps: the height is the font's line spacing and the
        // width is the advance of the whole string.
        if (textView.getMaxLines() == 1) {
            textView.textBounds.bottom = textView.textPaint.getFontSpacing();
            textView.textBounds.right = textView.textPaint.measureText(text);
        } else {
            // The text wraps at layoutWidth, using the view's line spacing multiplier and extra
            // spacing, so the height matches how the text is laid out.
            final StaticLayout layout = new StaticLayout(text, textView.textPaint, textView.layoutWidth,
                    Layout.Alignment.ALIGN_NORMAL, textView.lineSpacingMultiplier, textView.lineSpacingAdd, true);


            // A maxLines of -1 means no limit; otherwise text that needs too many lines fails
            // before its size is measured.
            if (textView.getMaxLines() != -1 && layout.getLineCount() > textView.getMaxLines()) {
                return 1;
            }

            textView.textBounds.bottom = layout.getHeight();

            int textWidth = -1;

            for (int i = 0; i < layout.getLineCount(); i++) {
                if (textWidth < layout.getLineWidth(i)) {
                    textWidth = (int) layout.getLineWidth(i);
                }
            }
            textView.textBounds.right = textWidth;
        }

        // The bounds start at (0,0), so contains tests the text as if it were drawn from the
        // origin.
        textView.textBounds.offsetTo(0, 0);
        return targetRect.contains(textView.textBounds) ? -1 : 1;
    }

}
