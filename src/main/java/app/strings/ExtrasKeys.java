package app.strings;

/**
 * Hidden intent-extra keys, under the names the bindings call: like StringDecoder, every call
 * hands its argument back unchanged.
 */
public final class ExtrasKeys {
    private ExtrasKeys() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String key(String value) {
        return value;
    }

    public static String keyOf(String value) {
        return value;
    }
}
