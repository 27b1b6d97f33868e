package app.chart.data;

/**
 * A bar entry that also carries two positions; MarkerView hides its label when they are equal.
 */
public class BarEntry extends Entry {
    public int primary;
    public int secondary;

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
