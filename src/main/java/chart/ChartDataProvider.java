/*
 * Base contract giving y limits, highlight distance, visible count and data.
 */
package chart;

import chartdata.ChartData;

public interface ChartDataProvider {
    float getMaxHighlightDistance();

    float getYChartMax();

    float getYChartMin();

    int getMaxVisibleCount();

    ChartData getData();
}
