// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// the listener a chart tells when the user taps a value or taps beside all values.
package com.github.mikephil.charting.listener;

import app.chart.data.Entry;
import app.chart.highlight.Event;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry entry, Event highlight);

    void onNothingSelected();
}
