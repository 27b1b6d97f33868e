package app.adapter;

/**
 * A font record of the spreadsheet export: name, size, weights, pitch, slant and strike-out.
 * added and position are set once the workbook's font list takes it (position is its index there).
 */
public class ChartItem {
    public final EncoderContext context;
    public String fontName;
    public int size;
    public int weight;
    public int baseWeight;
    public int pitch;
    public int slant;
    public boolean struckOut;
    public boolean added;
    public int position;

    public ChartItem(EncoderContext context) {
        this.context = context;
    }
}
