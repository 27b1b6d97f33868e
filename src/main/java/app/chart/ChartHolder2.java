package app.chart;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.chart.data.LineDataSet;
import model.BloodPressureData;

public final class ChartHolder2 extends BloodPressureData {

    public ArrayList list = new ArrayList();

    public final LinkedHashMap map = new LinkedHashMap();
    public final ArrayList list3 = new ArrayList();
    public final ArrayList list2 = new ArrayList();
    public float fl;

    /** Start-of-day time to x index. */
    public final LinkedHashMap<Long, Integer> indexMap = new LinkedHashMap<>();
    /** Indexes of the first day of each month. */
    public final ArrayList<Integer> sequence = new ArrayList<>();
    /** The line series built for the chart. */
    public final ArrayList<LineDataSet> history = new ArrayList<>();
    /** The highest value among the series. */
    public float ratio;
}
