package common;

/**
 * Checks of the spreadsheet export's records.
 */
public final class IntBytesWriter {
    private IntBytesWriter() {
    }

    /** Throws when condition does not hold. */
    public static void verify(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
