// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// one pie slice, its value (y) and an optional label.
package com.github.mikephil.charting.data;

import app.chart.data.Entry;

public class PieEntry extends Entry {
    public String label;

    public PieEntry(float value) {
        super(0.0f, value);
    }
}
