/*
 * Draws line chart data, one path per enabled, non-empty set. drawDataSet builds the path in value
 * space through all entries, as cubic curves in mode 4 and straight segments otherwise. It may
 * close a copy of the path down to y 0 as a translucent fill, maps both paths to pixels, strokes
 * the line, then draws circles with optional holes on the visible points. drawValues uses Bounds
 * to limit labels to the entries around the visible x range. Each formatted value goes above its
 * point, lifted further when circles are drawn. linePath and point are reused from one set to the
 * next.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import app.chart.animation.ChartAnimator;
import app.chart.data.Entry;
import app.chart.data.LineDataSet;
import app.chart.formatter.ValueFormatter;
import app.chart2.DensityUtils;
import app.chart2.Transformer;
import app.chart2.ViewPortHandler;
import chart.render.ChartRenderer;
import chartdata.LineData;

/**
 * Draws each line data set as a path through its entries (a horizontal bezier in mode 4,
 * straight segments otherwise), an optional fill below it, circles on the points, and the values
 * above them.
 */
public class LineRenderer extends ChartRenderer {
    public final LineChart chart;
    /** The range of entry indexes of the data set being drawn that lie in the visible x range. */
    public final Bounds bounds = new Bounds();
    private final Path linePath = new Path();
    private final float[] point = new float[2];

    public LineRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        // Stroke is the default; drawDataSet switches between stroke and fill itself.
        this.renderPaint.setStyle(Paint.Style.STROKE);
    }

    public static final class Bounds {
        public int min;
        public int max;
        public int range;

        /** Finds the first and last entries of the set inside the chart's visible x range. */
        public void set(LineChart chart, LineDataSet dataSet) {
            // The window is the overlap of the chart's visible x range and the set's own x range.
            float low = Math.max(chart.getLowestVisibleX(), dataSet.xMin);
            float high = Math.min(chart.getHighestVisibleX(), dataSet.xMax);
            int count = dataSet.getEntryCount();
            // These defaults cover the whole set when no entry meets a limit.
            min = 0;
            max = count - 1;
            for (int i = 0; i < count; i++) {
                if (dataSet.getEntryForIndex(i).getX() >= low) {
                    // Steps back one entry, clamped to 0, so the range also takes in the last
                    // entry left of the window. For example, with x values 0, 1, 2, 3 and low 1.5,
                    // the match is at i 2 and min becomes 1.
                    min = Math.max(0, i - 1);
                    break;
                }
            }
            for (int i = count - 1; i >= 0; i--) {
                if (dataSet.getEntryForIndex(i).getX() <= high) {
                    // Likewise steps one entry past the last one inside the window, clamped to the
                    // last index. For example, high 2.5 matches i 2 and max becomes 3.
                    max = Math.min(count - 1, i + 1);
                    break;
                }
            }
            // The two scans can cross when the window falls between or outside the entries.
            // Pulling max up to min keeps range at zero or above.
            if (max < min) {
                max = min;
            }
            range = max - min;
        }
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData data = chart.getLineData();
        if (data == null) {
            return;
        }
        for (Object o : data.dataSets) {
            LineDataSet set = (LineDataSet) o;
            if (set.isEnabled() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
    }

    public void drawDataSet(Canvas canvas, LineDataSet set) {
        Transformer transformer = chart.getTransformer();
        Path path = linePath;
        // The path object is shared by all sets, so it is cleared first.
        path.reset();
        Entry prev = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // The path is built in value space with the animated y. It is mapped to pixels only
            // after the fill copy is taken.
            float y = e.getY() * animator.phaseY;
            if (prev == null) {
                path.moveTo(e.getX(), y);
            } else if (set.mode == 4) {
                float prevY = prev.getY() * animator.phaseY;
                // Each control point sits cubicIntensity*2.5 of the x gap in from its end and at
                // that end's height, so the curve leaves and enters each point horizontally. For
                // example, prev x 0, x 4 and intensity 0.2 put both control points at x 2.
                float cx = prev.getX() + (e.getX() - prev.getX()) * set.cubicIntensity * 2.5f;
                float cx2 = e.getX() - (e.getX() - prev.getX()) * set.cubicIntensity * 2.5f;
                path.cubicTo(cx, prevY, cx2, y, e.getX(), y);
            } else {
                path.lineTo(e.getX(), y);
            }
            prev = e;
        }
        if (set.drawFilled) {
            Path fill = new Path(path);
            // The fill follows the line, drops to y 0 under the last entry, runs back to the first
            // entry's x and closes. drawData only calls this method for non-empty sets, so prev is
            // the last entry here.
            Entry first = set.getEntryForIndex(0);
            fill.lineTo(prev.getX(), 0.0f);
            fill.lineTo(first.getX(), 0.0f);
            fill.close();
            // The fill copy is mapped on its own, because it was taken while path was still in
            // value space.
            transformer.pathValueToPixel(fill);
            // The fill uses the set colour at alpha 85 of 255.
            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(set.getColor());
            fillPaint.setAlpha(85);
            canvas.drawPath(fill, fillPaint);
        }
        transformer.pathValueToPixel(path);
        renderPaint.setStyle(Paint.Style.STROKE);
        // lineWidth is converted from dp, while the circle radii below are used as pixels.
        renderPaint.setStrokeWidth(DensityUtils.convertDpToPixel(set.lineWidth));
        renderPaint.setColor(set.getColor());
        canvas.drawPath(path, renderPaint);

        // Points that fail the left or top check are skipped, and the first point past the right
        // side ends the loop.
        if (set.drawCircles) {
            renderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                point[0] = e.getX();
                point[1] = e.getY() * animator.phaseY;
                transformer.pointValuesToPixel(point);
                if (!viewPortHandler.isRightEdge(point[0])) break;
                if (!viewPortHandler.isLeftEdge(point[0]) || !viewPortHandler.isTopEdge(point[1])) continue;
                renderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(point[0], point[1], set.circleRadius, renderPaint);
                // The hole is painted over the circle in circleHoleColor, and only when it is
                // enabled and smaller than the circle.
                if (set.drawCircleHole && set.circleHoleRadius < set.circleRadius) {
                    renderPaint.setColor(set.circleHoleColor);
                    canvas.drawCircle(point[0], point[1], set.circleHoleRadius, renderPaint);
                }
            }
        }
    }

    /** The formatted value above each visible point. */
    @Override
    public void drawValues(Canvas canvas) {
        LineData data = chart.getLineData();
        if (data == null || !isReady(chart)) {
            return;
        }
        List dataSets = data.dataSets;
        Transformer transformer = chart.getTransformer();
        for (Object o : dataSets) {
            LineDataSet set = (LineDataSet) o;
            if (!RenderUtils.isDrawable(set) || !set.drawValues || set.getEntryCount() == 0) continue;
            applyValueStyle(set);
            ValueFormatter formatter = set.getValueFormatter();
            // Narrows the label work to the entries around the visible x range.
            bounds.set(chart, set);
            // The result is read as x,y pixel pairs for entries bounds.min through bounds.max.
            float[] positions = transformer.generateTransformedValuesLine(set, bounds.min, bounds.max);
            // For example, circleRadius 8 lifts labels by 14 px, or by 7 px when circles are off.
            int shift = (int) (set.circleRadius * 1.75f);
            if (!set.drawCircles) shift = shift / 2;
            for (int i = 0; i < positions.length; i += 2) {
                float x = positions[i];
                float y = positions[i + 1];
                if (!viewPortHandler.isRightEdge(x)) break;
                if (!viewPortHandler.isLeftEdge(x) || !viewPortHandler.isTopEdge(y)) continue;
                // Pair i/2 belongs to entry bounds.min + i/2, for both the text and its colour.
                Entry e = set.getEntryForIndex(bounds.min + i / 2);
                valuePaint.setColor(set.getValueTextColor(bounds.min + i / 2));
                canvas.drawText(formatter.formatValue(e.getY()), x, y - shift, valuePaint);
            }
        }
    }
}
