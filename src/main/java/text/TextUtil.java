package text;

public final class TextUtil {
    private TextUtil() {
    }

    // Builds a message: the prefix followed by the value, in the given builder.
    public static String concat(String prefix, StringBuilder builder, Object value) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }
}
