package app.cache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class StringOutputStream extends ByteArrayOutputStream {
    public final CharsetConfig charset;

    public StringOutputStream(CharsetConfig charset, int initialCapacity) {
        // A negative initialCapacity throws IllegalArgumentException.
        super(initialCapacity);

        this.charset = charset;
    }

    /**
     * Generates and returns a {@link String} from the data. If the
     * data ended in a carriage return, that character will be omitted
     * in the result.
     */
    @Override
    public String toString() {
        int length = count;

        // Only one trailing CR is dropped, so "\r\r" keeps one. An empty stream yields "".
        if ((length > 0) && (buf[length - 1] == '\r')) {
            // Drop one trailing CR.
            length--;
        }

        try {
            return new String(buf, 0, length, charset.charset.name());
        } catch (UnsupportedEncodingException ex) {
            // The name comes from a Charset instance, so this exception is treated as impossible.
            throw new AssertionError(ex);
        }
    }
}
