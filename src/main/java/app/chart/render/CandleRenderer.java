/*
 * Draws candle stick data by walking each enabled set entry by entry. A ChartEntry in a set that
 * is also a dataset.ChartDataSet gets a vertical shadow line from high to low. If the set shows
 * candle bars, it also gets a body between open and close, with colour and paint style chosen by
 * whether close is above open. Other non-null entries become small filled dots at their value, and
 * colours equal to COLOR_SKIP fall back to the set's colour for that entry. drawValues writes each
 * entry's formatted y above its high, or above its y for entries that are not candles.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.CandleStickChart;

import app.chart.animation.ChartAnimator;
import app.chart.data.ChartDataSet;
import app.chart.data.Entry;
import app.chart.formatter.ValueFormatter;
import app.chart.render2.ChartEntry;
import app.chart2.Transformer;
import app.chart2.ViewPortHandler;
import chart.render.ChartRenderer;
import chartdata.CandleData;

/**
 * Draws candle data sets: a line from low to high and, when the set shows candle bars, a body
 * from open to close coloured by direction. Entries that are not candles are drawn as points.
 */
public class CandleRenderer extends ChartRenderer {
    public final CandleStickChart chart;
    private final float[] shadow = new float[4];
    private final RectF body = new RectF();
    private final float[] point = new float[2];

    public CandleRenderer(CandleStickChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public void drawData(Canvas canvas) {
        CandleData data = chart.getCandleData();
        if (data == null) {
            return;
        }
        Transformer transformer = chart.getTransformer();
        for (Object o : data.dataSets) {
            ChartDataSet set = (ChartDataSet) o;
            if (!set.isEnabled()) continue;
            // candles stays null for sets of any other class, so their candle entries fall through
            // to the dot branch.
            dataset.ChartDataSet candles = set instanceof dataset.ChartDataSet ? (dataset.ChartDataSet) set : null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e instanceof ChartEntry && candles != null) {
                    ChartEntry c = (ChartEntry) e;
                    // Both ends are scaled by the animation phase, so the candle grows from zero.
                    float phase = animator.phaseY;
                    shadow[0] = c.x;
                    shadow[1] = c.high * phase;
                    shadow[2] = c.x;
                    shadow[3] = c.low * phase;
                    // Maps the x,y pairs in place; the two pairs are the shadow's top and bottom
                    // ends.
                    transformer.pointValuesToPixel(shadow);
                    renderPaint.setStyle(Paint.Style.STROKE);
                    renderPaint.setStrokeWidth(2.0f);
                    // The shadow is a 2 px stroke in the set's shadow colour, or the entry colour
                    // when that is COLOR_SKIP.
                    renderPaint.setColor(pick(candles.shadowColor, set.getColor(i)));
                    canvas.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], renderPaint);
                    if (candles.showCandleBar) {
                        // A flat candle, with close equal to open, counts as falling and takes the
                        // decreasing colour and style.
                        boolean rising = c.close > c.open;
                        // The body is one x unit wide minus barSpace on each side, from the larger
                        // of open and close down to the smaller. For example, x 10 and barSpace
                        // 0.1 give 9.6 to 10.4.
                        body.set(c.x - 0.5f + candles.barSpace, Math.max(c.open, c.close) * phase,
                                c.x + 0.5f - candles.barSpace, Math.min(c.open, c.close) * phase);
                        // The rect is mapped through the offset, touch and content matrices in
                        // that order.
                        transformer.offsetMatrix.mapRect(body);
                        transformer.viewPortHandler.touchMatrix.mapRect(body);
                        transformer.contentMatrix.mapRect(body);
                        renderPaint.setColor(pick(rising ? candles.increasingColor : candles.decreasingColor, set.getColor(i)));
                        renderPaint.setStyle(rising ? candles.increasingPaintStyle : candles.decreasingPaintStyle);
                        canvas.drawRect(body, renderPaint);
                    }
                } else if (e != null) {
                    point[0] = e.getX();
                    point[1] = e.getY() * animator.phaseY;
                    transformer.pointValuesToPixel(point);
                    renderPaint.setStyle(Paint.Style.FILL);
                    renderPaint.setColor(set.getColor(i));
                    canvas.drawCircle(point[0], point[1], 4.0f, renderPaint);
                }
            }
        }
    }

    /**
     * A colour equal to COLOR_SKIP yields the fallback instead.
     */
    private static int pick(int color, int fallback) {
        return color == dataset.ChartDataSet.COLOR_SKIP ? fallback : color;
    }

    /** The formatted value above each entry's high. */
    @Override
    public void drawValues(Canvas canvas) {
        CandleData data = chart.getCandleData();
        if (data == null || !isReady(chart)) {
            return;
        }
        Transformer transformer = chart.getTransformer();
        for (Object o : data.dataSets) {
            ChartDataSet set = (ChartDataSet) o;
            if (!RenderUtils.isDrawable(set) || !set.drawValues) continue;
            applyValueStyle(set);
            ValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                point[0] = e.getX();
                // Candles put the label over their high; other entries put it over their y.
                point[1] = (e instanceof ChartEntry ? ((ChartEntry) e).high : e.getY()) * animator.phaseY;
                transformer.pointValuesToPixel(point);
                // Stops at the first point right of the content and skips points left of it, so
                // entries are expected in ascending x order.
                if (!viewPortHandler.isRightEdge(point[0])) break;
                if (!viewPortHandler.isLeftEdge(point[0])) continue;
                valuePaint.setColor(set.getValueTextColor(i));
                // The baseline is 5 px above the point. The text shows y, which for a ChartEntry
                // built by its constructor is the midpoint of high and low.
                canvas.drawText(formatter.formatValue(e.getY()), point[0], point[1] - 5.0f, valuePaint);
            }
        }
    }
}
