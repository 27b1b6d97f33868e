package chartdata;

import java.util.List;

/**
 * Data drawn against an x and a y axis (bars, lines, candles).
 */
public class BoundedChartData extends ChartData {
    public BoundedChartData(List dataSets) {
        super(dataSets);
    }
}
