package app.gradient;

/**
 * A gradient: stop positions from 0 to 1 and the colour at each stop.
 */
public final class GradientStops {
    public final float[] positions;
    public final int[] colors;

    public GradientStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
