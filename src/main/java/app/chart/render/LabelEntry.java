/*
 * Immutable label holding its text and integer x and y positions; the constructor takes text
 * first, then x, then y.
 */
package app.chart.render;

public final class LabelEntry {
    public final int yValue;
    public final String text;
    public final int xValue;

    public LabelEntry(String text, int xValue, int yValue) {
        this.text = text;
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
