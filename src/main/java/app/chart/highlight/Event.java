package app.chart.highlight;

/**
 * A highlighted value: its x and y, the data set it belongs to and, once drawn, its pixel position.
 */
public class Event {
    public float x;
    public float y;
    public int dataSetIndex;
    public float xPx;
    public float yPx;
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
        setDraw(xPx, yPx);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setDraw(float xPx, float yPx) {
        this.xPx = xPx;
        this.yPx = yPx;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex;
    }
}
