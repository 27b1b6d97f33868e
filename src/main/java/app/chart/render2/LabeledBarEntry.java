/*
 * Bar entry with an optional label and a visibility flag. BarValueRenderer draws its value only if
 * visible is true or the label is non-empty, and shows the label text in preference to the
 * formatted value.
 */
package app.chart.render2;

import app.chart.data.Entry;

public final class LabeledBarEntry extends Entry {
    public boolean visible = false;
    public String label;

    public LabeledBarEntry(float x, float y) {
        super(x, y);
    }

    /** For builders that place bars at whole indexes. */
    public LabeledBarEntry(int x, float y) {
        super(x, y);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The bar's x. */
    public float getXValue() {
        return x;
    }

    @Override
    public final float getY() {
        return y;
    }
}
