/*
 * Holds one chart series: its entries, the x and y bounds over them, and the drawing settings that
 * renderers read. The bounds are worked out in the constructor and again only when calcMinMax is
 * called. Colour lists cycle by index, and the value formatter is made on first request.
 */
package app.chart.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import app.chart.formatter.ValueFormatter;
import app.chart.render2.DecimalValueFormatter;
import app.chart2.DensityUtils;
import app.chart2.FloatPoint;

/**
 * The entries of one series with their label and drawing settings (colours, value text, whether
 * values and highlights are drawn). The entry list is kept as given, so later changes to it show on
 * the next draw.
 */
public class ChartDataSet {
    public final ArrayList values;
    public String label;
    public ArrayList<Integer> colors = new ArrayList<>();
    public ArrayList<Integer> valueColors = new ArrayList<>();
    private float valueTextSize = DensityUtils.convertDpToPixel(17.0f);
    public Typeface typeface;
    public ValueFormatter valueFormatter;
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public boolean highlightEnabled = true;
    public boolean visible = true;
    public int highlightColor = Color.rgb(255, 187, 115);
    public FloatPoint iconsOffset = new FloatPoint(0.0f, 0.0f);

    /**
     * Start values for the scan: with no non-null entries, min stays above max, which marks an
     * empty range.
     */
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;

    public ChartDataSet(List<? extends Entry> values, String label) {
        // Null becomes an empty list; an ArrayList argument is kept as the same object, and any
        // other list is copied.
        this.values = values == null ? new ArrayList() : values instanceof ArrayList ? (ArrayList) values : new ArrayList(values);
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
        // A subclass override, such as the bar set's, runs here before the subclass's own field
        // initialisers.
        calcMinMax();
    }

    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (Object o : values) {
            Entry e = (Entry) o;
            // A null entry is left out of the bounds but still counts in getEntryCount.
            if (e == null) continue;
            if (e.getY() < yMin) yMin = e.getY();
            if (e.getY() > yMax) yMax = e.getY();
            if (e.getX() < xMin) xMin = e.getX();
            if (e.getX() > xMax) xMax = e.getX();
        }
    }

    public ArrayList getEntries() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    /** The entry at index (the name the pie highlighter calls). */
    public Entry getEntry(int index) {
        return getEntryForIndex(index);
    }

    public Entry getEntryForIndex(int index) {
        // An index outside the list yields null instead of throwing.
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return (Entry) values.get(index);
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        // The index wraps around the list: with three colours, index 4 takes colors[1]. setColor
        // keeps one colour, so the list must not be left empty.
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getValueTextColor() {
        return valueColors.get(0);
    }

    public int getValueTextColor(int index) {
        // Value text colours wrap by index the same way colours do.
        return valueColors.get(index % valueColors.size());
    }

    public void setValueTextColor(int color) {
        valueColors.clear();
        valueColors.add(color);
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Size in dp, kept in pixels. */
    public void setValueTextSize(float size) {
        // Converted once: setValueTextSize(12) stores 12 dp as pixels for the current density, and
        // getValueTextSize returns pixels, as it does for the 17 dp default.
        valueTextSize = DensityUtils.convertDpToPixel(size);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * The value typeface and the typeface share one field, so setting either changes both.
     */
    public Typeface getValueTypeface() {
        return typeface;
    }

    public void setValueTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** A set without a formatter shows whole numbers. */
    public ValueFormatter getValueFormatter() {
        // The formatter made here is kept, so later calls return the same object.
        if (valueFormatter == null) {
            valueFormatter = new DecimalValueFormatter(true);
        }
        return valueFormatter;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawIcons() {
        return drawIcons;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public int getHighLightColor() {
        return highlightColor;
    }

    public void setHighLightColor(int color) {
        this.highlightColor = color;
    }

    public boolean isEnabled() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.visible = enabled;
    }
}
