/*
 * Puts an AutoFitTextView inside the control frame and passes text, colour, size, shadow, font,
 * alignment and underline calls on to it. The last values are copied into fields so the text tools
 * can read them back. Some getters read the text view itself and so show its live state, while
 * others return only the stored copies.
 */
package app.imageedit;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * A movable text item: its words are shown in an {@link AutoFitTextView} that fills the frame, and
 * it keeps the style the text tools set (font, bold, alignment, underline, shadow).
 */
public class StickerView extends ItemControlsView {

    private final AutoFitTextView textView;
    private Typeface typeface = Typeface.DEFAULT;
    private boolean bold;
    private int alignment;
    private int shadowColor;
    private int shadowWidth;
    private float shadowDx;
    /**
     * The last shadow offset; setShadow reuses it, so it stays 0, 0 until setTextShadow sets one.
     */
    private float shadowDy;

    public StickerView(Context context) {
        super(context);
        textView = new AutoFitTextView(context);
        // Centred before any alignment is chosen, while getAllignmentIntValue still returns 0.
        textView.setGravity(Gravity.CENTER);
        setContent(textView);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** The largest size in sp; the text shrinks below it to fit the frame. */
    public void setTextSize(float size) {
        // TextView's one-argument setTextSize hands sp to the two-argument form, which
        // AutoFitTextView overrides to store the maximum and refit.
        textView.setTextSize(size);
    }

    /** A shadow of the given width around the text, keeping the last offset set. */
    public void setShadow(int color, int width) {
        setTextShadow(width, shadowDx, shadowDy, color);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowWidth() {
        return shadowWidth;
    }

    public void setTextShadow(int radius, float dx, float dy, int color) {
        shadowWidth = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        textView.setShadowLayer(radius, dx, dy, color);
    }

    /** Sets the font, in bold when bold is 1. */
    public void setFont(Typeface typeface, int bold) {
        this.typeface = typeface;
        this.bold = bold == 1;
        // The style argument asks for the bold form of the typeface, which getFontType then reads
        // back from the view.
        textView.setTypeface(typeface, this.bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** The typeface the text is drawn with: the bold form of the font while bold. */
    public Typeface getFontType() {
        return textView.getTypeface();
    }

    /** The font last set, without bold. */
    public Typeface getFont() {
        return typeface;
    }

    /** True while bold. */
    public boolean isBold() {
        return bold;
    }

    /** Aligns the text: Gravity.END, CENTER or START, kept as 1, 2 or 3. */
    public void setText_Allignment(int gravity) {
        // CENTER_VERTICAL is always added, so only the horizontal placement changes.
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        // Only the exact END, CENTER or START values map to a code; any other value, such as LEFT
        // or RIGHT, stores 0.
        switch (gravity) {
            case Gravity.END:
                alignment = 1;
                break;
            case Gravity.CENTER:
                alignment = 2;
                break;
            case Gravity.START:
                alignment = 3;
                break;
            default:
                alignment = 0;
                break;
        }
    }

    /** 0 before any alignment is chosen, 1 right, 2 centre, 3 left. */
    public int getAllignmentIntValue() {
        return alignment;
    }

    /** Turns the underline on or off and tints the icon to show which. */
    public void setUnderline(ImageView icon) {
        // XOR flips the underline bit, so each call toggles it, and setPaintFlags also refits the
        // text.
        textView.setPaintFlags(textView.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
        // Read after the toggle: dark orange when the text is now underlined, ivory when it is
        // not.
        icon.setColorFilter(getResources().getColor(getUnderlineFind() == 0 ? R.color.darkOrange : R.color.ivory));
    }

    /** 0 while underlined, 1 otherwise. */
    public int getUnderlineFind() {
        return (textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0 ? 0 : 1;
    }
}
