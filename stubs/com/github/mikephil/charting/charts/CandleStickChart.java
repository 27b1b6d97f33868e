// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// a candle chart. Its default renderer draws each candle's shadow line and body.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import app.chart.render.CandleRenderer;
import chart.CandleChartProvider;
import chartdata.CandleData;

public class CandleStickChart extends BarLineChartBase<CandleData> implements CandleChartProvider {

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        renderer = new CandleRenderer(this, animator, viewPortHandler);
    }

    @Override
    public CandleData getCandleData() {
        return data;
    }

    @Override
    protected float xSpace() {
        return 0.5f;
    }
}
