package app.wire;

import app.adapter.CellFormat;
import app.adapter.EncoderContext;

/**
 * A cell of the spreadsheet export at column and row, with its format and its text.
 */
public class CellRecord {
    public final EncoderContext context;
    public final int column;
    public final int row;
    public final CellFormat format;
    public String text;

    public CellRecord(EncoderContext context, int column, int row, CellFormat format) {
        this.context = context;
        this.column = column;
        this.row = row;
        this.format = format;
    }
}
