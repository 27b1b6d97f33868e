package app.strings;

/**
 * Hidden intent-extra keys, under the names the bindings call: each is StringDecoder.decode.
 */
public final class ExtrasKeys {
    private ExtrasKeys() {
    }

    public static String decode(String value) {
        return StringDecoder.decode(value);
    }

    public static String key(String value) {
        return StringDecoder.decode(value);
    }

    public static String keyOf(String value) {
        return StringDecoder.decode(value);
    }
}
