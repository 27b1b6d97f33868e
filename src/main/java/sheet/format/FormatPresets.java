/*
 * Shared cell-format presets. Static fields initialise in textual order, so DEFAULT_STYLE is set
 * before DEFAULT_FORMAT and before BLANK_FORMAT, whose constructor reads
 * FormatPresets.DEFAULT_STYLE.
 */
package sheet.format;

import font.FontPitch;
import font.FontSlant;
import font.FontWeight;

public abstract class FormatPresets {
    public static final FontStyle DEFAULT_STYLE = new FontStyle(FontStyle.DEFAULT_FONT);
    public static final StyledFormat DEFAULT_FORMAT = new StyledFormat(DEFAULT_STYLE, BuiltinFormats.GENERAL);
    
    public static final FontStyle ARIAL_STYLE = new FontStyle(FontStyle.DEFAULT_FONT, FontWeight.ALTERNATIVE, FontPitch.ALTERNATIVE, FontSlant.DEFAULT);
    public static final StyledFormat ARIAL_FORMAT = new StyledFormat(ARIAL_STYLE);
    
    public static final StyledFormat BLANK_FORMAT = new StyledFormat(new TimeFormat());
}
