/*
 * Declares a byte sink that writes a count of bytes from a buffer and supports flush, close and a
 * timeout.
 */
package bytes.io;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(BufferedSource sourceBuffer, long byteCount);

    @Override public void flush();

    Timeout timeout();

    @Override public void close();
}
