package app.chart.render2;

import app.chart.data.Entry;

/**
 * A candle: shadow high and low, open and close at one x. Its y is the middle of the shadow.
 * highlighted marks the candle of the selected value.
 */
public class ChartEntry extends Entry {
    public float high;
    public float low;
    public float open;
    public float close;
    public boolean highlighted = false;

    public ChartEntry(float x, float high, float low, float open, float close) {
        super(x, (high + low) / 2.0f);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }

    /** For builders that place candles at whole indexes. */
    public ChartEntry(int x, float high, float low, float open, float close) {
        this((float) x, high, low, open, close);
    }

    /** The value the candle stands for, its y. */
    public float getValue() {
        return getY();
    }
}
