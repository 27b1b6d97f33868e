package app.chart.data;

/**
 * One chart value: x along the axis, y the value drawn. data carries any object the caller
 * attaches (a record, a label source).
 */
public class Entry {
    public float x;
    public float y;
    public Object data;
    /** Whether an icon attached to the entry is drawn. */
    public boolean drawIcon = true;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** The value drawn, y (the name the pie highlighter reads). */
    public float value() {
        return y;
    }

    public void setDrawIcon(boolean drawIcon) {
        this.drawIcon = drawIcon;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }
}
