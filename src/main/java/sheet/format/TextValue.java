/*
 * A label cell record holding text. The column-and-row constructor uses DEFAULT_FORMAT and turns
 * null text into an empty string. The other constructor fixes row 0, takes a format, and stores
 * the text as given.
 */
package sheet.format;

import app.adapter.EncoderContext;

import app.wire.CellRecord;

import cell.TextCell;

public final class TextValue extends CellRecord implements TextCell {
    public TextValue(int column, int row, String string) {
        super(EncoderContext.LABEL, column, row, FormatPresets.DEFAULT_FORMAT);
        this.text = string;
        if (this.text == null) this.text = "";
    }

    public TextValue(int column, String text, StyledFormat format) {
        super(EncoderContext.LABEL, column, 0, format);
        this.text = text;
    }
}
