package font;

/**
 * Pitch of a font of the spreadsheet export: default, fixed (ALTERNATIVE) or variable (FALLBACK,
 * also used for a pitch that is none of these).
 */
public final class FontPitch {
    public static final FontPitch DEFAULT = new FontPitch(0);
    public static final FontPitch ALTERNATIVE = new FontPitch(1);
    public static final FontPitch FALLBACK = new FontPitch(2);

    public static final FontPitch[] VALUES = {DEFAULT, ALTERNATIVE, FALLBACK};

    public final int value;

    private FontPitch(int value) {
        this.value = value;
    }
}
