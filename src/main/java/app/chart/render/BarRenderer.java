/*
 * Draws bar chart data. Each enabled bar data set has every entry drawn as a rectangle from zero
 * to its animated value. The rectangle is mapped from value space to pixels through the
 * transformer's offset, touch and content matrices and then checked against the view port.
 * drawValues writes each formatted value just beyond the end of its bar. initBuffers sizes buffers
 * from the current bar data, and drawData rebuilds them whenever the data-set count no longer
 * matches.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import app.chart.animation.ChartAnimator;
import app.chart.data.BarDataSet;
import app.chart.data.Entry;
import app.chart.formatter.ValueFormatter;
import app.chart2.DensityUtils;
import app.chart2.Transformer;
import app.chart2.ViewPortHandler;
import app.graphics.geometry.LineBuffer;
import chart.render.ChartRenderer;
import chartdata.BarData;

/**
 * Draws each bar data set as plain rectangles from zero to the value, and the values above them.
 * buffers holds one vertex buffer per data set, four floats per bar.
 */
public class BarRenderer extends ChartRenderer {
    public final BarChart chart;
    public LineBuffer[] buffers = new LineBuffer[0];
    public final Paint shadowPaint;
    public final Paint borderPaint;
    private final RectF barRect = new RectF();

    public BarRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        // Highlights are filled in black at alpha 120 of 255.
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setColor(Color.rgb(0, 0, 0));
        this.highlightPaint.setAlpha(120);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BarData barData = chart.getBarData();
        // No data leaves an empty array rather than the buffers of earlier data.
        if (barData == null) {
            buffers = new LineBuffer[0];
            return;
        }
        buffers = new LineBuffer[barData.getDataSetCount()];
        for (int i = 0; i < buffers.length; i++) {
            BarDataSet set = (BarDataSet) barData.getDataSetByIndex(i);
            // Capacity is four floats for each entry of the set.
            buffers[i] = new LineBuffer(set.getEntryCount() * 4, false);
        }
    }

    @Override
    public void drawData(Canvas canvas) {
        BarData barData = chart.getBarData();
        if (barData == null) {
            return;
        }
        // Rebuilds the buffers when sets were added or removed since the last build, so there
        // stays one buffer per data set.
        if (buffers.length != barData.getDataSetCount()) {
            initBuffers();
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            BarDataSet set = (BarDataSet) barData.getDataSetByIndex(i);
            if (set.isEnabled()) {
                drawDataSet(canvas, set, i);
            }
        }
    }

    /** One rectangle per entry, from 0 to y, barWidth wide around x. */
    public void drawDataSet(Canvas canvas, BarDataSet dataSet, int index) {
        Transformer transformer = chart.getTransformer();
        // barWidth is in x units, and each bar spans half of it on either side of its x. For
        // example, barWidth 0.8 at x 3 spans 2.6 to 3.4.
        float half = chart.getBarData().barWidth / 2.0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            if (e == null) continue;
            // phaseY scales values for the grow-in animation. The rect's top is the larger of y
            // and 0 and its bottom the smaller, so negative bars hang below zero. For example, y
            // -5 gives top 0 and bottom -5.
            float y = e.getY() * animator.phaseY;
            barRect.set(e.getX() - half, Math.max(y, 0.0f), e.getX() + half, Math.min(y, 0.0f));
            // Maps the rect from values to pixels through the offset, touch and content matrices
            // in turn.
            transformer.offsetMatrix.mapRect(barRect);
            transformer.viewPortHandler.touchMatrix.mapRect(barRect);
            transformer.contentMatrix.mapRect(barRect);
            // Bars whose right edge fails the left check are skipped. The first bar whose left
            // edge fails the right check ends the loop, which relies on entries being in ascending
            // x order.
            if (!viewPortHandler.isLeftEdge(barRect.right)) continue;
            if (!viewPortHandler.isRightEdge(barRect.left)) break;
            // The colour is looked up by entry index.
            renderPaint.setColor(dataSet.getColor(i));
            canvas.drawRect(barRect, renderPaint);
        }
    }

    /** The formatted value centred above each bar (below it for negative values). */
    @Override
    public void drawValues(Canvas canvas) {
        BarData barData = chart.getBarData();
        if (barData == null || !isReady(chart)) {
            return;
        }
        List dataSets = barData.dataSets;
        Transformer transformer = chart.getTransformer();
        // Labels sit 4.5 dp from the end of the bar.
        float offset = DensityUtils.convertDpToPixel(4.5f);
        float[] point = new float[2];
        for (int d = 0; d < dataSets.size(); d++) {
            BarDataSet set = (BarDataSet) dataSets.get(d);
            if (!RenderUtils.isDrawable(set) || !set.drawValues) continue;
            applyValueStyle(set);
            ValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e == null) continue;
                point[0] = e.getX();
                // Uses the animated value, so labels move with the bars while the animation runs.
                point[1] = e.getY() * animator.phaseY;
                transformer.pointValuesToPixel(point);
                // Follows the same order as drawDataSet: stop at the first point past the right
                // side, and skip points left of the content.
                if (!viewPortHandler.isRightEdge(point[0])) break;
                if (!viewPortHandler.isLeftEdge(point[0])) continue;
                valuePaint.setColor(set.getValueTextColor(i));
                // Text is drawn upward from its baseline, so a negative bar's label goes below its
                // end by the offset plus the text size. For example, with the end at 200 px, an
                // offset of 9 px and text size 30, the baseline is 191 for a positive value and
                // 239 for a negative one.
                float y = e.getY() >= 0 ? point[1] - offset : point[1] + offset + valuePaint.getTextSize();
                // The label shows the raw value, not the animated one.
                canvas.drawText(formatter.formatValue(e.getY()), point[0], y, valuePaint);
            }
        }
    }
}
