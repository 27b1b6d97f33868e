/*
 * Base for chart parts, holding an on/off switch, text colour and size, and x/y offsets.
 * Subclasses such as AxisComponent overwrite these defaults in their own constructors, and
 * resetTextSize shrinks text to 8 dp.
 */
package app.chart.render;

import android.graphics.Color;

import app.chart2.DensityUtils;

public abstract class ChartComponent {
    public boolean enabled;
    public float xOffset;
    public float yOffset;
    public int textColor;
    public float textSize;

    public ChartComponent() {
        this.enabled = true;
        this.xOffset = 5.0f;
        this.yOffset = 5.0f;
        this.textColor = Color.BLACK;
        this.textSize = DensityUtils.dpToPx(10.0f);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void resetTextSize() {
        this.textSize = DensityUtils.dpToPx(8.0f);
    }
}
