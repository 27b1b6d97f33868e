// Stand-in for Pangle's bundled HTTP client (com.bytedance.sdk.component, minified names): Jr is a
// response body: gX() its length, QEh() its stream.
package com.bytedance.sdk.component.qPN.gX;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class Jr implements Closeable {
    private final long contentLength;
    private final InputStream stream;

    public Jr(long contentLength, InputStream stream) {
        this.contentLength = contentLength;
        this.stream = stream;
    }

    public long gX() {
        return contentLength;
    }

    public InputStream QEh() {
        return stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
