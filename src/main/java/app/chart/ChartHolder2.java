package app.chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.chart.data.LineDataSet;

public final class ChartHolder2 {

    public List<Date> entries = new ArrayList<>();

    public final LinkedHashMap<Long, Integer> indexMap = new LinkedHashMap<>();
    public final ArrayList<Integer> sequence = new ArrayList<>();
    public final ArrayList<LineDataSet> history = new ArrayList<>();
    public float ratio;
}
