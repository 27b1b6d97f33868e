package dataset;

import android.graphics.Paint;

import java.util.List;

import app.chart.data.Entry;
import app.chart.render2.ChartEntry;

/**
 * A candle series of ChartEntry values. Candles whose close is above the open are drawn with the
 * increasing colour and style, the others with the decreasing ones; the shadow (high to low line)
 * uses shadowColor. A colour left at COLOR_SKIP takes the set's colour. barSpace is the gap left on each side of a candle body, in x units.
 */
public class ChartDataSet extends app.chart.data.ChartDataSet {
    public static final int COLOR_SKIP = 0x00112233;

    public int shadowColor = COLOR_SKIP;
    public int increasingColor = COLOR_SKIP;
    public int decreasingColor = COLOR_SKIP;
    public Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    public Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    public boolean showCandleBar = true;
    public float barSpace = 0.1f;

    public ChartDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        for (Object o : values) {
            if (o instanceof ChartEntry) {
                ChartEntry e = (ChartEntry) o;
                yMin = Math.min(yMin, Math.min(e.low, e.high));
                yMax = Math.max(yMax, Math.max(e.low, e.high));
            }
        }
    }

    /** Width of a candle body as a share of one x step; the rest is split into barSpace. */
    public void setBarWidth(float width) {
        float space = (1.0f - width) / 2.0f;
        if (space < 0.0f) space = 0.0f;
        if (space > 0.45f) space = 0.45f;
        this.barSpace = space;
    }

    // The series builders name the candle colours and styles after what they colour.
    public Paint.Style getFillStyle() {
        return decreasingPaintStyle;
    }

    public void setFillStyle(Paint.Style style) {
        this.decreasingPaintStyle = style;
    }

    public int getValueColor() {
        return increasingColor;
    }

    public void setValueColor(int color) {
        this.increasingColor = color;
    }

    public Paint.Style getValueStyle() {
        return increasingPaintStyle;
    }

    public void setValueStyle(Paint.Style style) {
        this.increasingPaintStyle = style;
    }
}
