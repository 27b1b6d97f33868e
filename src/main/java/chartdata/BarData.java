package chartdata;

import java.util.List;

import app.chart.data.ChartDataSet;

/**
 * Bar data; barWidth is the width of one bar in x units.
 */
public class BarData extends BoundedChartData {
    public float barWidth = 0.85f;

    public BarData(List<? extends ChartDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
