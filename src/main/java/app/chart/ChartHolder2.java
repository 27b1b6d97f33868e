package app.chart;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ChartHolder2 {

    public ArrayList list = new ArrayList();

    public final LinkedHashMap map = new LinkedHashMap();
    public final ArrayList list3 = new ArrayList();
    public final ArrayList list2 = new ArrayList();
    public float fl;
}
