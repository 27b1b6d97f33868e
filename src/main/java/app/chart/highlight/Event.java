package app.chart.highlight;

/**
 * A highlighted value: its x and y and the data set it belongs to.
 */
public class Event {
    public float x;
    public float y;
    public int dataSetIndex;
    /** The axis side the data set is drawn against (0 left, 1 right). */
    public int axis;

    public Event(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    /** A highlight of the entry at index x of a data set, touched at the pixel position (xPx, yPx). */
    public Event(int dataSetIndex, int axis, int x, float y, float xPx, float yPx) {
        this(x, y, dataSetIndex);
        this.axis = axis;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex;
    }
}
