/*
 * Example: red 100 with brightness -30 becomes 70, and a negative amount darkens every channel
 * equally.
 */
package filters;

/**
 * Adds the same amount to each colour channel, clamped to 0..255.
 */
public class BrightnessFilter extends PixelFilter {
    private final int brightness;

    public BrightnessFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    int[] filter(int red, int green, int blue) {
        return new int[]{clamp(red + brightness), clamp(green + brightness), clamp(blue + brightness)};
    }
}
