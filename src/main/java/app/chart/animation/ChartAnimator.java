package app.chart.animation;

/**
 * Animation phases of a chart, from 0 to 1. The charts here do not animate, so both stay at 1
 * and renderers draw every value at full size.
 */
public class ChartAnimator {
    public float phaseX = 1.0f;
    public float phaseY = 1.0f;
}
