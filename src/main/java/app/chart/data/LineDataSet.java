/*
 * Holds a line series' drawing settings on top of the shared data set: path mode and bezier
 * strength, line width, point circles with optional holes, the fill below the line and highlight
 * indicators. The constructor seeds circleColors with one default colour, and setCircleColor
 * replaces the whole list with a single colour, so getCircleColor reads its first element.
 */
package app.chart.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A line series. mode 4 (Mode.HORIZONTAL_BEZIER) draws a horizontal bezier with cubicIntensity; other modes draw straight
 * segments.
 */
public class LineDataSet extends ChartDataSet {
    /**
     * Only 4 (Mode.HORIZONTAL_BEZIER) bends the path in the line renderer; any other value draws
     * straight segments.
     */
    public int mode = 0;
    /**
     * The renderer multiplies this by 2.5 to place the bezier control points, so 0.2 puts each
     * control point half the x gap away from its end point.
     */
    public float cubicIntensity = 0.2f;
    /**
     * In dp; the renderer converts it to pixels for the stroke width.
     */
    public float lineWidth = 2.5f;
    /**
     * Used as pixels by the renderer, and it also sets how far value labels are lifted above the
     * points.
     */
    public float circleRadius = 8.0f;
    /**
     * The hole is only drawn when it is smaller than circleRadius.
     */
    public float circleHoleRadius = 4.0f;
    public int circleHoleColor = Color.WHITE;
    public final java.util.ArrayList<Integer> circleColors = new java.util.ArrayList<>();
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean drawFilled = false;
    public Drawable fillDrawable;

    public boolean drawHighlightIndicators = true;

    /** Values of mode. */
    public static final class Mode {
        public static final int LINEAR = 0;
        public static final int HORIZONTAL_BEZIER = 4;

        private Mode() {
        }
    }

    public LineDataSet(List<? extends Entry> values, String label) {
        super(values, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Reads index 0, so this throws IndexOutOfBoundsException if circleColors has been emptied.
     */
    public int getCircleColor() {
        return circleColors.get(0);
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        this.drawHighlightIndicators = enabled;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }
}
