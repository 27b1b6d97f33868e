// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
// the slices of a pie, coloured in turn from the set's colours. sliceSpace is the gap between
// slices in pixels. Values are drawn inside the slices (valuePosition 1) or outside them
// (valuePosition 2) at the end of a line: part 1 leaves the slice, part 2 runs sideways; both
// lengths are shares of the radius.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import app.chart.data.ChartDataSet;
import app.chart.data.Entry;

public class PieDataSet extends ChartDataSet {
    public static final int INSIDE_SLICE = 1;
    public static final int OUTSIDE_SLICE = 2;

    public float sliceSpace = 0.0f;
    public int valuePosition = INSIDE_SLICE;
    public float valueLinePart1Length = 0.3f;
    public float valueLinePart2Length = 0.4f;
    public boolean usingSliceColorAsValueLineColor = false;

    public PieDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public void setValueTextColors(List<Integer> colors) {
        this.valueColors = new ArrayList<>(colors);
    }
}
