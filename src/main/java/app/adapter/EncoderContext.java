package app.adapter;

/**
 * Kind of a record of the spreadsheet export, with its record code in the file (BIFF record type).
 */
public final class EncoderContext {
    public static final EncoderContext FONT = new EncoderContext(0x31);
    public static final EncoderContext LABEL = new EncoderContext(0x204);
    public static final EncoderContext FORMAT = new EncoderContext(0x41e);

    public final int code;

    private EncoderContext(int code) {
        this.code = code;
    }
}
