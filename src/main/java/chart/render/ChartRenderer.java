package chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.chart.animation.ChartAnimator;
import app.chart.data.ChartDataSet;
import app.chart2.DensityUtils;
import app.chart2.ViewPortHandler;
import chart.ChartDataProvider;
import chartdata.ChartData;

/**
 * Base of the data renderers: the paints, the viewport and animator of the chart, and the steps a
 * chart calls while drawing (initBuffers after new data, then drawData and drawValues).
 */
public abstract class ChartRenderer {
    public final ViewPortHandler viewPortHandler;
    public final ChartAnimator animator;
    public final Paint renderPaint;
    public final Paint highlightPaint;
    public final Paint valuePaint;

    public ChartRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        this.renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.renderPaint.setStyle(Paint.Style.FILL);
        this.valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.valuePaint.setColor(Color.rgb(63, 63, 63));
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint.setTextSize(DensityUtils.convertDpToPixel(9.0f));
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        this.highlightPaint.setStrokeWidth(2.0f);
        this.highlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    /** Values are drawn only while the chart holds fewer entries than its visible maximum. */
    public boolean isReady(ChartDataProvider chart) {
        ChartData data = chart.getData();
        if (data == null) {
            return false;
        }
        return data.getEntryCount() < chart.getMaxVisibleCount() * viewPortHandler.scaleX;
    }

    /** Sets the value paint's typeface and text size from the data set. */
    public void applyValueStyle(ChartDataSet dataSet) {
        valuePaint.setTypeface(dataSet.getTypeface());
        valuePaint.setTextSize(dataSet.getValueTextSize());
    }

    public void initBuffers() {
    }

    public abstract void drawData(Canvas canvas);

    public abstract void drawValues(Canvas canvas);
}
