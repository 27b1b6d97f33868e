/*
 * Chart data source with a visible x range and bounded data.
 */
package chart;

import chartdata.BoundedChartData;

public interface BoundedChartProvider extends ChartDataProvider {
    float getHighestVisibleX();

    float getLowestVisibleX();

    BoundedChartData getData();
}
