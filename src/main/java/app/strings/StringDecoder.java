package app.strings;

/**
 * The app's hidden strings: every call hands its argument back unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    /**
     * The same, under the name some callers use.
     */
    public static String decodeStr(String value) {
        return value;
    }

    /**
     * Intent extra keys and preference keys; same rule as decode.
     */
    public static String decodeKey(String value) {
        return value;
    }

    /**
     * The same, under the name the chart and reminder code use.
     */
    public static String dp(String value) {
        return value;
    }
}
