/*
 * A Writer that gathers characters into a line buffer and empties it at each newline, on flush and
 * on close, so it holds at most one unfinished line; the shown code sends the text nowhere else.
 */
package androidx.fragment.app;

import java.io.Writer;

public final class NzkrDL_2 extends Writer {
    /**
     * Holds only the characters written since the last newline or flush. It starts with room for
     * 128 and grows as append needs.
     */
    public StringBuilder EGl3Fcf = new StringBuilder(128);

    /**
     * Does nothing when the buffer is empty. delete(0, length) clears the same builder in place
     * rather than replacing it.
     */
    public final void n0rJX0() {
        if (EGl3Fcf.length() > 0) {
            // The completed line is built and then discarded.
            EGl3Fcf.toString();
            StringBuilder stringBuilder = EGl3Fcf;
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    public NzkrDL_2(String name) {
        super();
    }

    @Override
    public final void close() {
        n0rJX0();
    }

    @Override
    public final void flush() {
        n0rJX0();
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        int index = 0;
        // The newline itself is never appended. For "ab\nc", "ab" is cleared at the newline and
        // "c" stays buffered until the next newline, flush or close.
        while (index < count) {
            char c = chars[offset + index];
            if (c == '\n') {
                n0rJX0();
            } else {
                EGl3Fcf.append(c);
            }
            index++;
        }
    }
}
