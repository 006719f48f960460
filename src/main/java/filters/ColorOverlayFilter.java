/*
 * Each channel gets its own offset; e.g. depth 50 with factors 1, 0.5 and 0 adds 50 to red, 25 to
 * green and nothing to blue.
 */
package filters;

/**
 * Tints the image: adds depth times each channel's factor to that channel, clamped to 0..255.
 */
public class ColorOverlayFilter extends PixelFilter {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlayFilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    int[] filter(int r, int g, int b) {
        return new int[]{clamp(r + depth * red), clamp(g + depth * green), clamp(b + depth * blue)};
    }
}
