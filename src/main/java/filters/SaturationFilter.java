/*
 * Gives PixelFilter the per-pixel step for a saturation change.
 */
package filters;

/**
 * Scales each channel's distance from the pixel's grey (its luminance) by the level:
 * above 1 the colour grows stronger, greys stay as they are.
 */
public class SaturationFilter extends PixelFilter {
    private final float level;

    public SaturationFilter(float level) {
        this.level = level;
    }

    @Override
    int[] filter(int red, int green, int blue) {
        // The weights sum to 1, so a grey pixel such as (100, 100, 100) stays the same at any
        // level, and level 0 turns every pixel to its grey.
        float grey = 0.299f * red + 0.587f * green + 0.114f * blue;
        return new int[]{clamp(grey + (red - grey) * level), clamp(grey + (green - grey) * level),
                clamp(grey + (blue - grey) * level)};
    }
}
