/*
 * Holds twelve decoded strings keyed by the integers 0 through 11 in the public static names map,
 * filled once when the class is first initialized.
 */
package app.res;

import android.util.SparseArray;

import app.strings.StringDecoder;

public abstract class StringTable {
    /**
     * The capacity of 12 fits the twelve keys. The raw type means readers must cast each value
     * they get.
     */
    public static final SparseArray names = new SparseArray<>(12);

    static {
        names.put(0, StringDecoder.decode(""));
        names.put(1, StringDecoder.decode(""));
        names.put(2, StringDecoder.decode(""));
        names.put(3, StringDecoder.decode(""));
        names.put(4, StringDecoder.decode(""));
        names.put(5, StringDecoder.decode(""));
        names.put(6, StringDecoder.decode(""));
        names.put(7, StringDecoder.decode(""));
        names.put(8, StringDecoder.decode(""));
        names.put(9, StringDecoder.decode(""));
        names.put(10, StringDecoder.decode(""));
        names.put(11, StringDecoder.decode(""));
    }
}
