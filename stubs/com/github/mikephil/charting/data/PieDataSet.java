// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// the slices of a pie, coloured in turn from the set's colours. sliceSpace is the gap between
// slices in pixels. Values are drawn inside the slices (valuePosition 1) or outside them
// (valuePosition 2) at the end of a line: part 1 leaves the slice, part 2 runs sideways; both
// lengths are shares of the radius.
package com.github.mikephil.charting.data;

import java.util.List;

import app.chart.data.ChartDataSet;
import app.chart.data.Entry;

public class PieDataSet extends ChartDataSet implements app.chart.data.Holder.EntrySet {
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

    // The app's count builder sets these under the names below.

    /** Where values go: INSIDE_SLICE or OUTSIDE_SLICE. */
    public int getTextStyle() {
        return valuePosition;
    }

    public void setTextStyle(int position) {
        this.valuePosition = position;
    }

    /** Whether the value lines take the slice colour. */
    public boolean isDrawHighlightCircleEnabled() {
        return usingSliceColorAsValueLineColor;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        this.usingSliceColorAsValueLineColor = enabled;
    }

    /** First part of a value line, as a share of the radius. */
    public float getFillAlpha() {
        return valueLinePart1Length;
    }

    public void setFillAlpha(float length) {
        this.valueLinePart1Length = length;
    }

    /** Second part of a value line, as a share of the radius. */
    public float getCircleHoleRadius() {
        return valueLinePart2Length;
    }

    public void setCircleHoleRadius(float length) {
        this.valueLinePart2Length = length;
    }

    // The app's goal builder sets the same four settings under these names.

    public int getValueDecimals() {
        return valuePosition;
    }

    public void setValueDecimals(int position) {
        this.valuePosition = position;
    }

    public boolean getLabelsEnabled() {
        return usingSliceColorAsValueLineColor;
    }

    public void setLabelsEnabled(boolean enabled) {
        this.usingSliceColorAsValueLineColor = enabled;
    }

    public float getBarWidth() {
        return valueLinePart1Length;
    }

    public void setBarWidth(float length) {
        this.valueLinePart1Length = length;
    }

    public float getAlpha() {
        return valueLinePart2Length;
    }

    public void setAlpha(float length) {
        this.valueLinePart2Length = length;
    }
}
