package app.chart2;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Pixel and text measuring helpers for the charts. Sizes follow the system display metrics.
 */
public final class DensityUtils {
    public static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    public static final Rect textBoundsBuffer = new Rect();
    public static final Paint.FontMetrics fontMetricsBuffer = new Paint.FontMetrics();
    private static final Rect heightBounds = new Rect();

    private DensityUtils() {
    }

    /** dp to pixels with the display density. */
    public static float convertDpToPixel(float dp) {
        if (metrics == null) {
            return dp;
        }
        return dp * metrics.density;
    }

    public static float dpToPx(float dp) {
        return convertDpToPixel(dp);
    }

    public static float dp(float dp) {
        return convertDpToPixel(dp);
    }

    /** Height of the text's bounds when drawn with the paint. */
    public static int calcTextHeight(Paint paint, String text) {
        Rect r = heightBounds;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static float getTextHeight(Paint paint, String text) {
        return calcTextHeight(paint, text);
    }

    /** Width and height of the text, in a pooled point the caller recycles. */
    public static EntryPoint calcTextSize(Paint paint, String text) {
        EntryPoint result = (EntryPoint) EntryPoint.pool.get();
        Rect r = textBoundsBuffer;
        r.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), r);
        result.valueX = r.width();
        result.valueY = r.height();
        return result;
    }
}
