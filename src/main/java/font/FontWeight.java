package font;

/**
 * Weight of a font of the spreadsheet export: regular (DEFAULT) or bold (ALTERNATIVE).
 */
public final class FontWeight {
    public static final FontWeight DEFAULT = new FontWeight(400);
    public static final FontWeight ALTERNATIVE = new FontWeight(700);

    public static final FontWeight[] VALUES = {DEFAULT, ALTERNATIVE};

    public final int value;

    private FontWeight(int value) {
        this.value = value;
    }
}
