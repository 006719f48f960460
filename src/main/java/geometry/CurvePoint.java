/*
 * Holds one fixed control point for ToneCurveFilter's tables; nothing here checks that x or y is
 * in range.
 */
package geometry;

/**
 * A point of a tone curve: input level x maps to output level y, both 0 to 255.
 */
public class CurvePoint {
    public final float x;
    public final float y;

    public CurvePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
