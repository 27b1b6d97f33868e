package app.chart.data;

/**
 * A bar entry that also carries two positions; MarkerView hides its label when they are equal.
 */
public class ChartEntry2 extends Entry {
    public int primary;
    public int secondary;

    public ChartEntry2(float x, float y) {
        super(x, y);
    }
}
