package codec;

/**
 * The data-binding mapper's name for the app's hidden strings: like app.strings.StringDecoder, every
 * call hands its argument back unchanged.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String value) {
        return value;
    }
}
