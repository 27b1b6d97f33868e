/*
 * Vertical axis that pads its range by percentages of the data span and measures how wide its
 * labels need to be.
 */
package app.chart.render;

import android.graphics.Paint;
import android.util.DisplayMetrics;

import app.chart2.DensityUtils;

public final class YAxisComponent extends AxisComponent {
    public float spacingPercent;
    public boolean drawBottomLabel = true;
    public final int stepSize;
    public final float maxWidth;
    public final float padding;
    public final boolean enabledLine;
    public final int position;
    public final boolean drawAxisLine2;

    public YAxisComponent(int position) {
        this.enabledLine = true;
        this.drawAxisLine2 = true;
        this.padding = 10.0f;
        this.spacingPercent = 10.0f;
        this.stepSize = 1;
        this.maxWidth = Float.POSITIVE_INFINITY;
        this.position = position;
        this.yOffset = 0.0f;
    }

    @Override
    public final void computeRange(float f, float f2) {
        // Unlike the base class, leftOffset and rightOffset are ignored: the minimum drops by
        // spacingPercent and the maximum rises by padding, both as percent of the span. For inputs
        // 50..150 the span is 100, giving min 40, max 160 and range 120; a fixed axis keeps its
        // minValue. Equal inputs are first widened to a span of 2.
        if (Math.abs(f2 - f) == 0.0f) {
            f2 += 1.0f;
            f -= 1.0f;
        }
        float abs = Math.abs(f2 - f);
        this.minValue = this.fixed ? this.minValue : f - abs / 100.0f * this.spacingPercent;
        this.maxValue = abs / 100.0f * this.padding + f2;
        this.range = Math.abs(this.minValue - this.maxValue);
    }

    /**
     * Width is the longest label's truncated pixel width plus xOffset on both sides, never below
     * zero. Since maxWidth is infinite the cap branch is skipped, so a 37.6 px label with xOffset
     * 10 gives 57.
     */
    public final float measureWidth(Paint paint) {
        paint.setTextSize(this.textSize);
        String label = longestLabel();
        DisplayMetrics metrics = DensityUtils.metrics;
        int i = (int) paint.measureText(label);
        float maxLabelWidth = this.xOffset * 2.0f + i;
        float globalMax = maxWidth;
        if (globalMax > 0.0f && globalMax != Float.POSITIVE_INFINITY) {
            globalMax = DensityUtils.dpToPx(globalMax);
        }
        return Math.max(0.0f, Math.min(maxLabelWidth, !(globalMax > 0.0d) ? maxLabelWidth : globalMax));
    }
}
