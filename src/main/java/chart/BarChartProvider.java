/*
 * Bounded chart data source that additionally exposes its bar data.
 */
package chart;

import chartdata.BarData;

public interface BarChartProvider extends BoundedChartProvider {
    BarData getBarData();
}
