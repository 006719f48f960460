/*
 * Example: factor 1.5 moves 200 to 236 and 100 to 86, while a factor below 1 pulls values toward
 * 128.
 */
package filters;

/**
 * Scales each channel's distance from the midpoint 128 by the contrast factor.
 */
public class ContrastFilter extends PixelFilter {
    private final float contrast;

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    int[] filter(int red, int green, int blue) {
        return new int[]{clamp((red - 128) * contrast + 128), clamp((green - 128) * contrast + 128),
                clamp((blue - 128) * contrast + 128)};
    }
}
