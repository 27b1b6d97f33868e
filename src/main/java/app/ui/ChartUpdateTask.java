/*
 * Scrolls a bar chart to the stored x value with moveViewToX; every kind value does the same call,
 * so kind does not change the behavior.
 */
package app.ui;

import com.github.mikephil.charting.charts.BarChart;

import kotlin.reflect.KProperty;

public final class ChartUpdateTask implements Runnable {
    public final BarChart chart;
    /**
     * Widened from int to float when passed to moveViewToX.
     */
    public final int index;
    public final int kind;

    public ChartUpdateTask(BarChart barChart, int n, int n2) {
        this.kind = n2;
        this.chart = barChart;
        this.index = n;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.chart.moveViewToX(this.index);
                return;
            case 1: {
                this.chart.moveViewToX(this.index);
                return;
            }
            case 2:
                this.chart.moveViewToX(this.index);
                return;
            default:
                this.chart.moveViewToX(this.index);
                return;
        }
    }
}
