package app.adapter;

/**
 * The format of a cell of the spreadsheet export: its font and its number format, a state and an
 * indent.
 */
public class CellFormat {
    /** The state a new cell format starts in. */
    public static final int DEFAULT_STATE = 0;

    public final ChartItem font;
    public final DisplayFormat format;
    public int state;
    public int indent;

    public CellFormat(ChartItem font, DisplayFormat format) {
        this.font = font;
        this.format = format;
    }
}
