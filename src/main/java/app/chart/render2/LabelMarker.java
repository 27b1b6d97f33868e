package app.chart.render2;

/**
 * A date label placed at one index; text is drawn instead of a value.
 */
public final class LabelMarker extends ChartEntry {
    public String text;

    public LabelMarker(int index, float high, float low, float open, float close) {
        super(index, high, low, open, close);
    }
}
