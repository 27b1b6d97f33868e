// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// a line chart. Its default renderer draws each set as a path with circles on the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import app.chart.render.LineRenderer;
import chart.LineChartProvider;
import chartdata.LineData;

public class LineChart extends BarLineChartBase<LineData> implements LineChartProvider {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        renderer = new LineRenderer(this, animator, viewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return data;
    }
}
