package chartdata;

import java.util.List;

import app.chart.data.ChartDataSet;

/**
 * Candle data: series of entries with a high, low, open and close.
 */
public class CandleData extends BoundedChartData {
    public CandleData(List<? extends ChartDataSet> dataSets) {
        super(dataSets);
    }
}
