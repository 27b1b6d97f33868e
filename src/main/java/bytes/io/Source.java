/*
 * Declares a byte source that reads into a buffer, given a byte count, and exposes a timeout.
 */
package bytes.io;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(BufferedSource out, long byteCount);

    Timeout timeout();
}
