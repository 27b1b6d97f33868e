package common;

/**
 * State checks of the spreadsheet export's records and the list comparators.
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

    /** The same check under the name the list comparators use. */
    public static void checkState(boolean condition) {
        verify(condition);
    }
}
