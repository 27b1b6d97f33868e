package app.chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.chart.data.LineDataSet;

public final class ChartHolder2 {

    public ArrayList list = new ArrayList();

    public final LinkedHashMap map = new LinkedHashMap();
    public final ArrayList list3 = new ArrayList();
    public final ArrayList list2 = new ArrayList();
    public float fl;

    /** The days along the x axis, one per index. */
    public List<Date> entries = new ArrayList<>();
    /** Start-of-day time to x index. */
    public final LinkedHashMap<Long, Integer> indexMap = new LinkedHashMap<>();
    /** Indexes of the first day of each month. */
    public final ArrayList<Integer> sequence = new ArrayList<>();
    /** The line series built for the chart. */
    public final ArrayList<LineDataSet> history = new ArrayList<>();
    /** The highest value among the series. */
    public float ratio;
}
