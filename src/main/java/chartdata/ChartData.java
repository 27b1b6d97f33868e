/*
 * Keeps a copy of the given data sets (empty for null) with the x and y bounds across them, which
 * calcMinMax recomputes. Lookups by index give null when out of range, and getEntryNear scans one
 * set's values.
 */
package chartdata;

import java.util.ArrayList;
import java.util.List;

import app.chart.data.ChartDataSet;
import app.chart.data.Entry;

/**
 * The data sets one chart shows, with the value bounds over all of them.
 */
public class ChartData {
    public final List dataSets;
    /**
     * The bounds start inverted so that the first non-empty set replaces them. With no entries at
     * all, they stay at these values.
     */
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;

    public ChartData() {
        this.dataSets = new ArrayList();
    }

    public ChartData(List dataSets) {
        this.dataSets = dataSets == null ? new ArrayList() : new ArrayList(dataSets);
        calcMinMax();
    }

    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (Object o : dataSets) {
            ChartDataSet set = (ChartDataSet) o;
            // Each set refreshes its own bounds first, and sets with no entries add nothing to the
            // totals.
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            yMax = Math.max(yMax, set.yMax);
            yMin = Math.min(yMin, set.yMin);
            xMax = Math.max(xMax, set.xMax);
            xMin = Math.min(xMin, set.xMin);
        }
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ChartDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return (ChartDataSet) dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (Object o : dataSets) {
            count += ((ChartDataSet) o).getEntryCount();
        }
        return count;
    }

    /** The entry of the given data set nearest to x, or null. */
    public Entry getEntryNear(int dataSetIndex, float x) {
        ChartDataSet set = getDataSetByIndex(dataSetIndex);
        if (set == null) {
            return null;
        }
        Entry best = null;
        for (Object o : set.values) {
            Entry e = (Entry) o;
            // Only a strictly closer entry replaces best, so on a tie the earlier entry wins. E.g.
            // for x 3 with entries at 2 and 4, whichever comes first is returned. Null entries are
            // passed over.
            if (e != null && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) {
                best = e;
            }
        }
        return best;
    }
}
