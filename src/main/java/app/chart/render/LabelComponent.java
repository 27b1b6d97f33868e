/*
 * Label part that adds a paint alignment and a unit string, both null until set.
 */
package app.chart.render;

import android.graphics.Paint;

public final class LabelComponent extends ChartComponent {
    public Paint.Align alignment;
    public String unit;
}
