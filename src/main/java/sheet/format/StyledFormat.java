/*
 * A cell format that pairs a font style with a display format. Every constructor ends in the
 * two-argument one, which sets DEFAULT_STATE and indent 0. A missing format defaults to GENERAL
 * and a missing style to DEFAULT_STYLE.
 */
package sheet.format;

import app.adapter.CellFormat;
import app.adapter.DisplayFormat;

public final class StyledFormat extends CellFormat {
    public StyledFormat(FontStyle style, DisplayFormat format) {
        super(style, format);
        this.state = CellFormat.DEFAULT_STATE;
        this.indent = 0;
    }

    public StyledFormat(FontStyle style) {
        this(style, BuiltinFormats.GENERAL);
    }

    public StyledFormat(DisplayFormat format) {
        this(FormatPresets.DEFAULT_STYLE, format);
    }
}
