package font;

/**
 * Slant of a font of the spreadsheet export; DEFAULT is upright.
 */
public final class FontSlant {
    public static final FontSlant DEFAULT = new FontSlant(0);

    public static final FontSlant[] VALUES = {DEFAULT};

    public final int value;

    private FontSlant(int value) {
        this.value = value;
    }
}
