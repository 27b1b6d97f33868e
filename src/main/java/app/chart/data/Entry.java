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

    public void setDrawIcon(boolean drawIcon) {
        this.drawIcon = drawIcon;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }
}
