/*
 * Plain holder for legend layout, form and spacing settings plus entry, colour and label lists. It
 * has no behaviour of its own, its lists start null, and its text defaults come from
 * ChartComponent.
 */
package app.chart.render;

import java.util.ArrayList;

public final class LegendComponent extends ChartComponent {

    public int verticalAlignment;
    public int formColor;
    public float formSize;

    public float yOffsetBase;
    public int horizontalAlignment;
    public int orientation;
    public int labelCount;
    public float wordSpacing;
    public ArrayList entries;
    public LabelEntry[] entryData;
    public ArrayList colors;
    public ArrayList labels;
    public float stackSpace;
    public float barSpace;
    public float yEntrySpace;
    public float xEntrySpace;
    public float formLineWidth;
    public float formLineDashLength;
}
