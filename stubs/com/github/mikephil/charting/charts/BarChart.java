// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// a bar chart. Its default renderer draws plain bars; the x range gets half a bar on each side.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import app.chart.render.BarRenderer;
import chart.BarChartProvider;
import chartdata.BarData;

public class BarChart extends BarLineChartBase<BarData> implements BarChartProvider {
    protected boolean drawBarShadow = false;
    protected boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        renderer = new BarRenderer(this, animator, viewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    @Override
    protected float xSpace() {
        return data == null ? 0.5f : data.barWidth / 2.0f;
    }

    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    /** Whether the y axis runs downwards; the axes here always run upwards. */
    public boolean isInverted() {
        return false;
    }
}
