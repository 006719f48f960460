/*
 * Lets code outside the package read CropDrawView's package-private finished flag, which reflects
 * the newest touch event.
 */
package imageedit;

/**
 * Tells the cut which side of the traced outline to keep.
 */
public class EraserHelper {

    /**
     * True, keep the inside of the outline, once the outline is finished (the finger lifted);
     * false, keep the outside, while it is still being traced.
     */
    public static boolean isReady() {
        return CropDrawView.finished;
    }
}
