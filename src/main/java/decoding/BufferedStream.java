package decoding;

import java.io.FilterInputStream;
import java.io.InputStream;

/** A buffered stream whose mark may reach as far as its whole buffer once the bounds are read. */
public final class BufferedStream extends FilterInputStream {
    public volatile byte[] buffer;
    public int markLimit;

    public BufferedStream(InputStream in, int size) {
        super(in);
        this.buffer = new byte[size];
    }
}
