/*
 * Axis variant that adds three integer settings, all zero until assigned.
 */
package app.chart.render;

public class LineAxisComponent extends AxisComponent {
    public int extra;
    public int gridCount;
    public int labelRotatedHeight;
}
