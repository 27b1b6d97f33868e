package app.binding;

/**
 * Hidden texts as the count row resolves them: like StringDecoder, the argument comes back unchanged.
 */
final class TextResolver {
    private TextResolver() {
    }

    static String resolve(String value) {
        return value;
    }
}
