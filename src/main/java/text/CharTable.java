package text;

/** The hex digits, for writing bytes (cache keys, digests) as text. */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
