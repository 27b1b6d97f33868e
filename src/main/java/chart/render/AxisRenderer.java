/*
 * Computes the label values of an axis and holds the paints for drawing it. layout narrows the
 * range to what the viewport shows when zoomed, then measure writes values, labelCountHint and
 * decimalDigits into the axis. The interval is rounded to one significant digit by
 * roundToNextSignificant.
 */
package chart.render;

import android.graphics.Color;
import android.graphics.Paint;

import app.chart.render.AxisComponent;
import app.chart2.DoublePoint;
import app.chart2.Transformer;
import app.chart2.ViewPortHandler;

/**
 * Base of the axis renderers: works out the axis values for a range (measure) and draws with
 * the paints here.
 */
public abstract class AxisRenderer {
    public final ViewPortHandler viewPortHandler;
    public final Transformer transformer;
    public final AxisComponent baseAxis;
    public final Paint labelPaint;
    public final Paint axisLinePaint;
    public final Paint gridPaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer transformer, AxisComponent axis) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.baseAxis = axis;
        this.gridPaint = new Paint();
        this.gridPaint.setColor(Color.GRAY);
        this.gridPaint.setStrokeWidth(1.0f);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setAlpha(90);
        this.axisLinePaint = new Paint();
        this.axisLinePaint.setColor(Color.BLACK);
        this.axisLinePaint.setStrokeWidth(1.0f);
        this.axisLinePaint.setStyle(Paint.Style.STROKE);
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Works out the values the axis shows between min and max. When the chart is zoomed in
     * vertically, the visible range is taken from the content edges first.
     */
    public void layout(float min, float max) {
        ViewPortHandler handler = this.viewPortHandler;
        // This runs only when zoomed past the minimum Y scale. The content's top and bottom edges
        // are turned into values, with the top pixel giving max because screen y grows downward.
        // The pooled points are returned afterwards.
        if (handler != null && transformer != null && handler.contentRect.width() > 10.0f
                && handler.scaleY > handler.minScaleY) {
            DoublePoint top = (DoublePoint) DoublePoint.pool.get();
            DoublePoint bottom = (DoublePoint) DoublePoint.pool.get();
            transformer.pixelToValue(handler.contentRect.left, handler.contentRect.top, top);
            transformer.pixelToValue(handler.contentRect.left, handler.contentRect.bottom, bottom);
            min = (float) bottom.valueY;
            max = (float) top.valueY;
            DoublePoint.recycle(top);
            DoublePoint.recycle(bottom);
        }
        measure(min, max);
    }

    /**
     * Fills the axis values: labelCount steps over the range, rounded to a readable interval,
     * or exactly labelCount evenly spaced values when the count is forced.
     */
    public void measure(float min, float max) {
        AxisComponent axis = this.baseAxis;
        int labelCount = axis.labelCount;
        double range = Math.abs(max - min);
        // A zero label count, or an empty or infinite range, leaves the axis with no values.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.values = new float[0];
            axis.labelCountHint = 0;
            return;
        }
        // E.g. min 0, max 97 and 6 labels give 16.17, which rounds to 20; its magnitude is 10 and
        // its digit 2, so 20 stays. A raw 7 has digit 7, which is above 5, so it is raised to 10.
        double rawInterval = range / labelCount;
        double interval = roundToNextSignificant(rawInterval);
        double intervalMagnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            interval = Math.floor(10 * intervalMagnitude);
        }
        if (axis.granularityEnabled && interval < axis.granularity) {
            interval = axis.granularity;
        }

        int n;
        if (axis.forceLabels) {
            n = labelCount;
            axis.values = new float[n];
            // Forced labels split the range into labelCount minus 1 equal steps, so both ends
            // appear. For example, 0 to 100 with 5 labels gives 0, 25, 50, 75 and 100.
            float step = (float) range / (float) (labelCount - 1);
            float v = min;
            for (int i = 0; i < n; i++) {
                axis.values[i] = v;
                v += step;
            }
            interval = step;
        } else {
            // The values are the multiples of interval inside the range. last is raised by one ulp
            // so that float drift in the running sum does not drop it. With interval 20 over 0 to
            // 97 this gives 0, 20, 40, 60 and 80.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            double last = interval == 0.0 ? 0.0 : nextUp(Math.floor(max / interval) * interval);
            n = 0;
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }
            axis.values = new float[n];
            double f = first;
            for (int i = 0; i < n; i++) {
                // Negative zero compares equal here and is replaced by plain zero.
                if (f == 0.0) f = 0.0;
                axis.values[i] = (float) f;
                f += interval;
            }
        }
        axis.labelCountHint = n;
        // An interval of 0.25 gives ceil(0.60), which is 1 digit, and 0.01 gives 2.
        axis.decimalDigits = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        // Keeps one significant digit, rounding to nearest. For 16.17, ceil(log10) is 2, so the
        // value is scaled by 0.1 to 1.617, rounded to 2 and scaled back to 20.
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    private static double nextUp(double d) {
        if (d == Double.POSITIVE_INFINITY) {
            return d;
        }
        return Math.nextUp(d);
    }
}
