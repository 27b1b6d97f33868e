/*
 * Base for a marker view tied to a chart. It inflates its own layout and sizes it to its content
 * once at construction, and it keeps a weak link to the chart plus an offset for placement.
 * Subclasses fill in refreshContent from PositionedView.
 */
package app.chart.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.chart2.FloatPoint;

import com.github.mikephil.charting.charts.Chart;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseMarkerView extends RelativeLayout implements PositionedView {
    public FloatPoint offset;
    /**
     * Weak so the marker does not keep the chart alive; getChartView returns null if it was never
     * set or has been collected.
     */
    protected WeakReference chartView;
    public final FloatPoint defaultOffset;

    public BaseMarkerView(Context context) {
        super(context);
        this.offset = new FloatPoint();
        this.defaultOffset = new FloatPoint();
        this.setupLayoutResource(2131558777);
    }

    private void setupLayoutResource(int resourceId) {
        // Inflates into this layout, then measures with unspecified specs and lays out at the
        // measured size, so width and height are known without a parent pass.
        View inflated = LayoutInflater.from(this.getContext()).inflate(resourceId, this);
        inflated.setLayoutParams(new LayoutParams(-2, -2));
        inflated.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    public Chart getChartView() {
        Reference<Chart> ref = this.chartView;
        return (ref != null) ? (Chart) ref.get() : null;
    }

    public FloatPoint getOffset() {
        return this.offset;
    }

    public void setChartView(Chart chartView) {
        this.chartView = new WeakReference(chartView);
    }

    /**
     * A null offset is replaced with a fresh point, so getOffset never returns null.
     */
    public void setOffset(FloatPoint offset) {
        this.offset = offset;
        if (offset == null) {
            this.offset = new FloatPoint();
        }

    }
}
