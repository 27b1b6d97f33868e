package app.chart.data;

/**
 * An entry that knows its position in its series; TooltipMarkerView hides its label on the last one.
 */
public class CandleEntry extends Entry {
    public int index;
    public int lastIndex;

    public CandleEntry(float x, float y, int index, int lastIndex) {
        super(x, y);
        this.index = index;
        this.lastIndex = lastIndex;
    }
}
