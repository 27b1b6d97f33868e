// Stand-in for Pangle's bundled HTTP client (com.bytedance.sdk.component, minified names): Ny is a
// response: TV() success, QEh() status code, jrJ() message, ugt() body.
package com.bytedance.sdk.component.qPN.gX;

import java.io.Closeable;
import java.io.IOException;

public class Ny implements Closeable {
    private final int code;
    private final String message;
    private final Jr body;

    public Ny(int code, String message, Jr body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean TV() {
        return code >= 200 && code < 300;
    }

    public int QEh() {
        return code;
    }

    public String jrJ() {
        return message;
    }

    public Jr ugt() {
        return body;
    }

    @Override
    public void close() throws IOException {
        if (body != null) {
            body.close();
        }
    }
}
