package chartdata;

import java.util.List;

/**
 * Bar data; barWidth is the width of one bar in x units.
 */
public class BarData extends BoundedChartData {
    public float barWidth = 0.85f;

    public BarData(List dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
