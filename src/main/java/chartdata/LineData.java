package chartdata;

import java.util.List;

/**
 * Line data: one or more line series.
 */
public class LineData extends BoundedChartData {
    public LineData(List dataSets) {
        super(dataSets);
    }
}
