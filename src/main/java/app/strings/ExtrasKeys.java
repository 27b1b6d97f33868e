package app.strings;

/**
 * The hidden intent-extra keys under the name the binding classes use (Java has no import alias):
 * every call hands its argument back unchanged, through StringDecoder.
 */
public final class ExtrasKeys {
    private ExtrasKeys() {
    }

    public static String decode(String value) {
        return StringDecoder.decodeKey(value);
    }

    public static String keyOf(String value) {
        return StringDecoder.decodeKey(value);
    }

    public static String key(String value) {
        return StringDecoder.decodeKey(value);
    }
}
