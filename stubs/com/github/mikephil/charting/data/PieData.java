// Stand-in for MPAndroidChart (com.github.mikephil.charting, not on Maven Central):
// pie data, which holds a single slice set.
package com.github.mikephil.charting.data;

import java.util.Collections;

import chartdata.ChartData;

public class PieData extends ChartData implements app.chart.data.Holder {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return (PieDataSet) getDataSetByIndex(0);
    }

    /** The slice set, under the name the pie highlighter calls. */
    @Override
    public PieDataSet holder() {
        return getDataSet();
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0.0f;
        PieDataSet set = getDataSet();
        if (set != null) {
            for (Object o : set.values) {
                sum += Math.abs(((app.chart.data.Entry) o).getY());
            }
        }
        return sum;
    }
}
