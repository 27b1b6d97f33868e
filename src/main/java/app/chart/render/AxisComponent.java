/*
 * Holds the shared settings and state of a chart axis: display switches, grid styling, label
 * count, the values to label, and the current minimum, maximum and span. computeRange turns a data
 * extent into minValue, maxValue and range, and setFixed pins the minimum at zero.
 * getValueFormatter lazily builds a DecimalFormat-backed formatter whose digit count follows
 * decimalDigits. longestLabel runs every entry of values through that formatter, so values should
 * be filled before label widths are measured.
 */
package app.chart.render;

import android.graphics.DashPathEffect;

import app.chart2.DensityUtils;

import app.chart.formatter.ValueFormatter;
import formatter.DecimalValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class AxisComponent extends ChartComponent {
    public int decimalDigits;
    public int gridColor;
    public DashPathEffect dashEffect;
    public final float minWidth = 1.0f;
    public final int defaultColor = -7829368;
    public final float defaultWidth = 1.0f;
    public int labelCountHint;
    public final boolean drawLine = true;
    public ValueFormatter valueFormatter;
    public final boolean inverted = true;
    public int labelCount;
    /**
     * Values to be labelled; starts empty, which makes longestLabel return "".
     */
    public float[] values;
    public float range;
    public final ArrayList limitLines;
    public float minValue;
    public float maxValue;
    public boolean fixed;
    public float lineWidth;
    public float leftOffset;
    public float rightOffset;
    public boolean drawAxisLine;
    public boolean forceLabels;
    public boolean drawLabels;
    public boolean drawGridLines;
    /** Smallest step between axis values, used when granularityEnabled is set. */
    public float granularity = 1.0f;
    public boolean granularityEnabled = false;

    public AxisComponent() {
        this.gridColor = -7829368;
        this.values = new float[0];
        this.labelCount = 6;
        this.lineWidth = 1.0f;
        this.drawAxisLine = false;
        this.forceLabels = false;
        this.drawLabels = true;
        this.drawGridLines = true;
        this.dashEffect = null;
        this.leftOffset = 0.0f;
        this.rightOffset = 0.0f;
        this.fixed = false;
        this.maxValue = 0.0f;
        this.minValue = 0.0f;
        this.range = 0.0f;
        this.textSize = DensityUtils.dpToPx(10.0f);
        // Replaces the raw 5.0 offsets set by ChartComponent with 5 passed through
        // DensityUtils.dpToPx, as is done for the text size above.
        this.xOffset = DensityUtils.dpToPx(5.0f);
        this.yOffset = DensityUtils.dpToPx(5.0f);
        this.limitLines = new ArrayList();
    }

    /**
     * When fixed, the stored minValue is kept and leftOffset is ignored, while rightOffset is
     * always added to the maximum. A zero span is widened by one on each side so range never ends
     * at zero: dataMin 10 and dataMax 10 with no offsets give min 9, max 11, range 2.
     */
    public void computeRange(float dataMin, float dataMax) {
        float recomputedMin, recomputedMax;
        if (this.fixed) {
            recomputedMin = this.minValue;
        } else {
            recomputedMin = dataMin - this.leftOffset;
        }
        recomputedMax = this.rightOffset + dataMax;
        if (Math.abs(recomputedMax - recomputedMin) == 0.0f) {
            recomputedMax += 1.0f;
            recomputedMin -= 1.0f;
        }
        this.minValue = recomputedMin;
        this.maxValue = recomputedMax;
        this.range = Math.abs(recomputedMax - recomputedMin);
    }

    /**
     * Returns the formatted value with the most characters, keeping the earlier one on a tie and
     * skipping null results.
     */
    public final String longestLabel() {
        String longest = "";
        for (int i = 0; i < this.values.length; ++i) {
            String formatText = (i >= 0 && i < this.values.length) ? this.getValueFormatter().formatText(this.values[i]) : "";
            if (formatText != null && longest.length() < formatText.length()) {
                longest = formatText;
            }
        }
        return longest;
    }


    public final void createDashEffect() {
        this.dashEffect = new DashPathEffect(new float[]{5.0f, 3.0f}, 0.0f);
    }

    /**
     * After this, computeRange keeps minValue at 0 because its fixed branch reuses it; range here
     * is taken from the current maxValue.
     */
    public final void setFixed() {
        this.fixed = true;
        this.minValue = 0.0f;
        this.range = Math.abs(this.maxValue - 0.0f);
    }

    public final ValueFormatter getValueFormatter() {
        // Rebuilds only when no formatter exists or the current one is a DecimalValueFormatter
        // with a stale digit count; any other formatter assigned to valueFormatter is returned
        // untouched.
        if ((this.valueFormatter == null) || ((this.valueFormatter instanceof DecimalValueFormatter) && ((DecimalValueFormatter) this.valueFormatter).decimalDigits != this.decimalDigits)) {
            int digits = this.decimalDigits;
            DecimalValueFormatter decimalFormatter = new DecimalValueFormatter();
            decimalFormatter.decimalDigits = digits;
            StringBuffer pattern = new StringBuffer();
            // Builds the fraction part: 0 digits gives "" and 2 gives ".00", so the pattern
            // becomes "###,###,###,##0.00".
            for (int i = 0; i < digits; i++) {
                if (i == 0) {
                    pattern.append(".");
                }
                pattern.append("0");
            }
            decimalFormatter.decimalFormat = new DecimalFormat("###,###,###,##0" + pattern.toString());
            this.valueFormatter = decimalFormatter;
        }
        return this.valueFormatter;
    }

    public final void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public final void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    /**
     * Clamps the count to 2..25, so 30 becomes 25 and 0 becomes 2.
     */
    public final void setLabelCount(int count, boolean force) {
        if (count > 25) {
            count = 25;
        }
        this.labelCount = count < 2 ? 2 : count;
        this.forceLabels = force;
    }

    /** The label count without forcing it (the glucose chart's form). */
    public final void setLabelCount(int count) {
        setLabelCount(count, false);
    }

}
