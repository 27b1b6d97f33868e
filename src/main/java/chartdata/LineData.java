package chartdata;

import java.util.List;

import app.chart.data.ChartDataSet;

/**
 * Line data: one or more line series.
 */
public class LineData extends BoundedChartData {
    public LineData(List<? extends ChartDataSet> dataSets) {
        super(dataSets);
    }
}
