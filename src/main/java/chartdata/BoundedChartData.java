package chartdata;

import java.util.List;

import app.chart.data.ChartDataSet;

/**
 * Data drawn against an x and a y axis (bars, lines, candles).
 */
public class BoundedChartData extends ChartData {
    public BoundedChartData(List<? extends ChartDataSet> dataSets) {
        super(dataSets);
    }
}
