package app.util;

import android.graphics.PointF;

/**
 * Small numeric helpers for animation values.
 */
public final class MathUtil {
    /** A shared point for callers that need a temporary one on the main thread. */
    public static final PointF scratchPoint = new PointF();

    private MathUtil() {
    }

    /** The value fraction of the way from a to b. */
    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }
}
