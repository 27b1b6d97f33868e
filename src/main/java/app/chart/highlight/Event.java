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

    public Event(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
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
