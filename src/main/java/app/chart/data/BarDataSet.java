package app.chart.data;

import android.graphics.Color;

import java.util.List;

/**
 * A bar series. Stacked bars are not built by this app, so every entry is one bar.
 */
public class BarDataSet extends ChartDataSet {
    public int shadowColor = Color.rgb(215, 215, 215);
    public int borderColor = Color.BLACK;
    /** Alpha (0..255) of the highlight drawn over a selected bar. */
    public int highLightAlpha = 120;

    public BarDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }

    /** Bars start at zero, so the value range always includes it. */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        if (values.isEmpty()) return;
        if (yMin > 0.0f) yMin = 0.0f;
        if (yMax < 0.0f) yMax = 0.0f;
    }

    public boolean isStacked() {
        return false;
    }
}
