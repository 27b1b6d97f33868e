/*
 * A pattern format in the FORMAT context, flagged as not built in. Its pattern is derived from
 * ";;;" through the inherited replace helper.
 */
package sheet.format;

import app.adapter.EncoderContext;
import app.adapter.PatternFormat;

import java.text.SimpleDateFormat;

public final class TimeFormat extends PatternFormat {
    public TimeFormat() {
        super(EncoderContext.FORMAT);
        builtIn = false;
        pattern = replace(replace(";;;", "a", "AM/PM"), "S", "0");
        new SimpleDateFormat(";;;");
    }
}
