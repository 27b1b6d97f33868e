package text;

/**
 * The target-range bindings' name for the app's hidden strings: like app.strings.StringDecoder,
 * every call hands its argument back unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
