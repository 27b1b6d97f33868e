/*
 * Bounded chart data source that additionally exposes its line data.
 */
package chart;

import chartdata.LineData;

public interface LineChartProvider extends BoundedChartProvider {
    LineData getLineData();
}
