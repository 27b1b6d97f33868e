// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// the base chart view. It keeps its data, description, legend, marker and listener, lays out a
// content rectangle inside its padding and extra offsets, draws the data through its renderer
// (or the "no data" text), and on a tap highlights the nearest entry and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.chart.animation.ChartAnimator;
import app.chart.data.ChartDataSet;
import app.chart.data.Entry;
import app.chart.highlight.Event;
import app.chart.render.BaseMarkerView;
import app.chart.render.LabelComponent;
import app.chart.render.LegendComponent;
import app.chart.render.PositionedView;
import app.chart2.DensityUtils;
import app.chart2.FloatPoint;
import app.chart2.ViewPortHandler;
import chart.ChartDataProvider;
import chart.render.ChartRenderer;
import chartdata.ChartData;

/**
 * Keeps the data, description, legend, marker and listener, draws through its renderer and turns
 * taps into highlights; unlike the library it never draws the legend, and touch handling covers
 * only taps and sideways drags, with no pinch, fling or double-tap zoom.
 */
public abstract class Chart<T extends ChartData> extends View implements ChartDataProvider {
    protected T data;
    protected final LabelComponent description = new LabelComponent();
    protected final LegendComponent legend = new LegendComponent();
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected ChartRenderer renderer;
    protected PositionedView marker;
    protected OnChartValueSelectedListener selectionListener;
    protected Event highlighted;
    protected Entry highlightedEntry;
    protected String noDataText = "No chart data available.";
    protected boolean touchEnabled = true;
    protected int maxVisibleCount = 100;
    protected float extraLeftOffset;
    protected float extraTopOffset;
    protected float extraRightOffset;
    protected float extraBottomOffset;
    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(DensityUtils.convertDpToPixel(12.0f));
    }

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        this.highlightedEntry = null;
        notifyDataSetChanged();
    }

    @Override
    public T getData() {
        return data;
    }

    /** Recomputes the bounds of the data and rebuilds the renderer's buffers. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.calcMinMax();
        }
        if (renderer != null) {
            renderer.initBuffers();
        }
        invalidate();
    }

    /** Drops the data; the chart shows its "no data" text. */
    public void clear() {
        this.data = null;
        this.highlighted = null;
        this.highlightedEntry = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public LabelComponent getDescription() {
        return description;
    }

    public LegendComponent getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(ChartRenderer renderer) {
        this.renderer = renderer;
        if (renderer != null) {
            renderer.initBuffers();
        }
        invalidate();
    }

    public PositionedView getMarker() {
        return marker;
    }

    public void setMarker(PositionedView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeftOffset = DensityUtils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        this.extraTopOffset = DensityUtils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = DensityUtils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = DensityUtils.convertDpToPixel(offset);
    }

    @Override
    public float getMaxHighlightDistance() {
        return DensityUtils.convertDpToPixel(500.0f);
    }

    @Override
    public float getYChartMax() {
        return data == null ? 0.0f : data.yMax;
    }

    @Override
    public float getYChartMin() {
        return data == null ? 0.0f : data.yMin;
    }

    @Override
    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    /** Highlights the given value (null clears) and redraws. */
    public void highlightValue(Event highlight) {
        this.highlighted = highlight;
        this.highlightedEntry = null;
        if (highlight != null && data != null) {
            highlightedEntry = entryFor(highlight);
        }
        invalidate();
    }

    /** Highlights the given value (null clears); with callListener the listener hears of it. */
    public void highlightValue(Event highlight, boolean callListener) {
        highlightValue(highlight);
        if (callListener && selectionListener != null) {
            if (highlight == null || highlightedEntry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(highlightedEntry, highlight);
            }
        }
    }

    /** The entry a highlight stands for. */
    protected Entry entryFor(Event highlight) {
        return data.getEntryNear(highlight.dataSetIndex, highlight.x);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    /** Sets the content rectangle: the view minus padding and the extra offsets. */
    protected void calculateOffsets() {
        viewPortHandler.contentRect.set(
                getPaddingLeft() + extraLeftOffset,
                getPaddingTop() + extraTopOffset,
                getWidth() - getPaddingRight() - extraRightOffset,
                getHeight() - getPaddingBottom() - extraBottomOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here; the library shows that text only
        // when no data object is set and otherwise draws the empty chart.
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && noDataText.length() > 0) {
                canvas.drawText(noDataText, getWidth() / 2.0f, getHeight() / 2.0f, infoPaint);
            }
            return;
        }
        drawChart(canvas);
        drawMarker(canvas);
        drawDescription(canvas);
    }

    /** Draws the data; each kind of chart draws its own way. */
    protected abstract void drawChart(Canvas canvas);

    /** The pixel position of an entry, for the marker. */
    protected abstract FloatPoint pixelOf(Entry entry);

    /** The nearest entry to a tap, as a highlight, or null. */
    protected abstract Event highlightAt(float x, float y);

    private void drawDescription(Canvas canvas) {
        if (!description.enabled || description.unit == null || description.unit.isEmpty()) {
            return;
        }
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(description.textColor);
        p.setTextSize(description.textSize);
        p.setTextAlign(description.alignment != null ? description.alignment : Paint.Align.RIGHT);
        // Placed from the view's edge minus its padding, while the library places the description
        // from the content area's right and bottom offsets.
        canvas.drawText(description.unit, getWidth() - getPaddingRight() - description.xOffset,
                getHeight() - getPaddingBottom() - description.yOffset, p);
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null || highlightedEntry == null) {
            return;
        }
        marker.refreshContent(highlightedEntry, highlighted);
        // Other marker types are refreshed but never drawn here, whereas the library asks any
        // marker to draw itself at the entry's position.
        if (marker instanceof BaseMarkerView) {
            BaseMarkerView view = (BaseMarkerView) marker;
            FloatPoint pos = pixelOf(highlightedEntry);
            FloatPoint offset = view.getOffset();
            int save = canvas.save();
            canvas.translate(pos.valueX + offset.valueX, pos.valueY + offset.valueY);
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    /**
     * A tap highlights the nearest value (a second tap on it clears the highlight) and tells the
     * listener; a horizontal move scrolls the chart when it can be dragged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.abs(event.getX() - downX) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    onDrag(event.getX() - lastX);
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && Math.abs(event.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    Event h = highlightAt(event.getX(), event.getY());
                    if (h == null || (highlighted != null && highlighted.x == h.x && highlighted.dataSetIndex == h.dataSetIndex)) {
                        highlightValue(null);
                        if (selectionListener != null) {
                            selectionListener.onNothingSelected();
                        }
                    } else {
                        highlightValue(h);
                        if (selectionListener != null && highlightedEntry != null) {
                            selectionListener.onValueSelected(highlightedEntry, h);
                        }
                    }
                    performClick();
                }
                dragging = false;
                break;
            default:
                dragging = false;
                break;
        }
        return true;
    }

    /** Moves the view by dx pixels; charts that cannot be dragged ignore it. */
    protected void onDrag(float dx) {
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Entries of the data set that may be highlighted. */
    protected boolean canHighlight(ChartDataSet set) {
        return set != null && set.isEnabled() && set.isHighlightEnabled();
    }
}
