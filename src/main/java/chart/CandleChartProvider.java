/*
 * Bounded chart data source that additionally exposes its candle data.
 */
package chart;

import chartdata.CandleData;

public interface CandleChartProvider extends BoundedChartProvider {
    CandleData getCandleData();
}
