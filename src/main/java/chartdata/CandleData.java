package chartdata;

import java.util.List;

/**
 * Candle data: series of entries with a high, low, open and close.
 */
public class CandleData extends BoundedChartData {
    public CandleData(List dataSets) {
        super(dataSets);
    }
}
