// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// a chart with an x axis and a left and right y axis. It fits the axes to the data, maps values
// to pixels with a Transformer, draws the left axis, grid and x labels with the app's axis
// renderers, then the data and values with its renderer. Dragging and scaling flags are kept;
// moveViewToX scrolls the zoomed view so that x is at the left edge.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;

import app.chart.data.ChartDataSet;
import app.chart.data.Entry;
import app.chart.highlight.Event;
import app.chart.render.YAxisComponent;
import app.chart2.DensityUtils;
import app.chart2.DoublePoint;
import app.chart2.FloatPoint;
import app.chart2.Transformer;
import chart.BoundedChartProvider;
import chart.render.GridAxisRenderer;
import chart.render.LabelAxisRenderer;
import chartdata.BoundedChartData;

/**
 * Each draw fits the axes to the data, then draws the left axis, grid, x labels and the renderer's
 * data and values; unlike the library, which also draws the right axis and the legend, this stub
 * gives the right axis a range but nothing ever draws it.
 */
public abstract class BarLineChartBase<T extends BoundedChartData> extends Chart<T> implements BoundedChartProvider {
    protected final XAxis xAxis = new XAxis();
    protected final YAxisComponent axisLeft = new YAxisComponent(1);
    protected final YAxisComponent axisRight = new YAxisComponent(2);
    protected final Transformer transformer = new Transformer(viewPortHandler);
    protected final GridAxisRenderer axisLeftRenderer = new GridAxisRenderer(viewPortHandler, axisLeft, transformer);
    protected final LabelAxisRenderer xAxisRenderer = new LabelAxisRenderer(viewPortHandler, transformer, xAxis);
    protected boolean dragEnabled = true;
    /**
     * Only stored: nothing here reads this flag and no pinch zooming exists, unlike the library,
     * where it turns pinch and double-tap zoom on or off.
     */
    protected boolean scaleEnabled = true;
    protected boolean drawGridBackground = false;
    protected final Paint gridBackgroundPaint = new Paint();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        gridBackgroundPaint.setStyle(Paint.Style.FILL);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxisComponent getAxisLeft() {
        return axisLeft;
    }

    public YAxisComponent getAxisRight() {
        return axisRight;
    }

    public Transformer getTransformer() {
        return transformer;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Space added on both sides of the x range (half a bar or candle). */
    protected float xSpace() {
        return 0.0f;
    }

    /** Fits the axes to the data and sets the value-to-pixel matrices. */
    protected void prepare() {
        T data = this.data;
        xAxis.computeRange(data.xMin - xSpace(), data.xMax + xSpace());
        axisLeft.computeRange(data.yMin, data.yMax);
        axisRight.computeRange(data.yMin, data.yMax);
        calculateOffsets();
        transformer.prepareValuePxMatrix(xAxis.minValue, xAxis.range, axisLeft.range, axisLeft.minValue);
        transformer.prepareContentMatrix();
    }

    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        android.graphics.RectF r = viewPortHandler.contentRect;
        float left = DensityUtils.convertDpToPixel(10.0f);
        if (axisLeft.enabled && axisLeft.drawLabels && data != null) {
            axisLeftRenderer.layout(axisLeft.minValue, axisLeft.maxValue);
            left = Math.max(left, axisLeft.measureWidth(axisLeftRenderer.labelPaint));
        }
        float labelHeight = 0.0f;
        if (xAxis.enabled && xAxis.drawLabels) {
            Paint p = xAxisRenderer.labelPaint;
            p.setTextSize(xAxis.textSize);
            labelHeight = DensityUtils.calcTextHeight(p, "Q") + xAxis.yOffset * 2.0f;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        // Fixed margins of 10 dp left and right and 5 dp top and bottom, plus label room; the
        // library keeps at least 15 dp on every side and also makes room for the right axis and
        // the legend.
        r.set(r.left + left, r.top + (top ? labelHeight : 0.0f) + DensityUtils.convertDpToPixel(5.0f),
                r.right - DensityUtils.convertDpToPixel(10.0f),
                r.bottom - (bottom ? labelHeight : 0.0f) - DensityUtils.convertDpToPixel(5.0f));
        if (r.right < r.left) r.right = r.left;
        if (r.bottom < r.top) r.bottom = r.top;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (drawGridBackground) {
            canvas.drawRect(viewPortHandler.contentRect, gridBackgroundPaint);
        }
        if (axisLeft.enabled) {
            axisLeftRenderer.layout(axisLeft.minValue, axisLeft.maxValue);
            axisLeftRenderer.drawGridLines(canvas);
            axisLeftRenderer.drawAxisLine(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(viewPortHandler.contentRect);
        if (renderer != null) {
            renderer.drawData(canvas);
        }
        canvas.restoreToCount(save);
        if (renderer != null) {
            renderer.drawValues(canvas);
        }
        if (axisLeft.enabled) {
            axisLeftRenderer.drawLabels(canvas);
        }
        if (xAxis.enabled && xAxis.drawLabels) {
            xAxisRenderer.layout(xAxis.minValue, xAxis.maxValue);
            FloatPoint anchor = FloatPoint.obtain(0.5f, 0.0f);
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                anchor.valueY = 1.0f;
                xAxisRenderer.drawLabels(canvas, viewPortHandler.contentRect.top - xAxis.yOffset, anchor);
                anchor.valueY = 0.0f;
            }
            if (xAxis.getPosition() != XAxis.XAxisPosition.TOP) {
                xAxisRenderer.drawLabels(canvas, viewPortHandler.contentRect.bottom + xAxis.yOffset, anchor);
            }
            FloatPoint.recycle(anchor);
        }
    }

    @Override
    protected FloatPoint pixelOf(Entry entry) {
        float[] pts = new float[]{entry.getX(), entry.getY()};
        transformer.pointValuesToPixel(pts);
        return new FloatPoint(pts[0], pts[1]);
    }

    /**
     * The nearest entry by x value alone, with no distance limit; the library's highlighter weighs
     * pixel distance and ignores taps farther away than the maximum highlight distance.
     */
    @Override
    protected Event highlightAt(float x, float y) {
        if (data == null) {
            return null;
        }
        DoublePoint value = (DoublePoint) DoublePoint.pool.get();
        transformer.pixelToValue(x, y, value);
        float valueX = (float) value.valueX;
        DoublePoint.recycle(value);
        Event best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ChartDataSet set = data.getDataSetByIndex(i);
            if (!canHighlight(set)) continue;
            Entry e = data.getEntryNear(i, valueX);
            if (e != null && Math.abs(e.getX() - valueX) < bestDistance) {
                bestDistance = Math.abs(e.getX() - valueX);
                best = new Event(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    public float getLowestVisibleX() {
        DoublePoint p = (DoublePoint) DoublePoint.pool.get();
        transformer.pixelToValue(viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom, p);
        float x = (float) Math.max(xAxis.minValue, p.valueX);
        DoublePoint.recycle(p);
        return x;
    }

    @Override
    public float getHighestVisibleX() {
        DoublePoint p = (DoublePoint) DoublePoint.pool.get();
        transformer.pixelToValue(viewPortHandler.contentRect.right, viewPortHandler.contentRect.bottom, p);
        float x = (float) Math.min(xAxis.maxValue, p.valueX);
        DoublePoint.recycle(p);
        return x;
    }

    /** Scrolls the zoomed view sideways by dx pixels when dragging is enabled. */
    @Override
    protected void onDrag(float dx) {
        if (!dragEnabled) {
            return;
        }
        Matrix m = new Matrix(viewPortHandler.touchMatrix);
        m.postTranslate(dx, 0.0f);
        viewPortHandler.refresh(m, this, true);
    }

    /** Scrolls so that the given x value sits at the left edge of the content. */
    public void moveViewToX(float xValue) {
        if (data == null) {
            return;
        }
        prepare();
        float[] pts = new float[]{xValue, 0.0f};
        transformer.offsetMatrix.mapPoints(pts);
        Matrix m = new Matrix(viewPortHandler.touchMatrix);
        float[] values = new float[9];
        m.getValues(values);
        values[Matrix.MTRANS_X] = -pts[0] * values[Matrix.MSCALE_X];
        m.setValues(values);
        viewPortHandler.refresh(m, this, true);
    }
}
