package text;

/** The hexadecimal digits, lower case, indexed by their value. */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
