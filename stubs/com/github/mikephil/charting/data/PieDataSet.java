// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
// the slices of a pie, coloured in turn from the set's colours; sliceSpace is the gap in dp.
package com.github.mikephil.charting.data;

import java.util.List;

import app.chart.data.ChartDataSet;
import app.chart.data.Entry;

public class PieDataSet extends ChartDataSet {
    public float sliceSpace = 0.0f;

    public PieDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) {
        this.sliceSpace = Math.max(0.0f, Math.min(space, 20.0f));
    }

    public void setColors(List<Integer> colors) {
        this.colors = new java.util.ArrayList<>(colors);
    }
}
