package androidx.collection;

/**
 * Shared helpers the shrinker moved out of the app's entities (hashCode and toString steps) and
 * text builders.
 */
public final class eee_2 {
    private eee_2() {
    }

    /** One hashCode step over a nullable string: (hash + hash of text) * factor. */
    public static int EE(int hash, int factor, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * factor;
    }

    /** Appends the last value and the closing character, and gives the text. */
    public static String II(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the last value and the closing character, and gives the text. */
    public static String Z(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** A builder that starts with {@code text}. */
    public static StringBuilder K(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }
}
