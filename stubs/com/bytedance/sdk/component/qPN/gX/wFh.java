// Stand-in for Pangle's bundled HTTP client (com.bytedance.sdk.component, names as minified in the
// SDK): wFh is the client, wFh.gX its builder with connect/read/write timeouts. Nothing here opens a
// connection.
package com.bytedance.sdk.component.qPN.gX;

import java.util.concurrent.TimeUnit;

public class wFh {
    final String tag;
    final long connectTimeoutMillis;
    final long readTimeoutMillis;
    final long writeTimeoutMillis;

    wFh(gX builder) {
        this.tag = builder.tag;
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
        this.writeTimeoutMillis = builder.writeTimeoutMillis;
    }

    public static class gX {
        final String tag;
        long connectTimeoutMillis;
        long readTimeoutMillis;
        long writeTimeoutMillis;

        public gX(String tag) {
            this.tag = tag;
        }

        /** Connect timeout. */
        public gX gX(long timeout, TimeUnit unit) {
            connectTimeoutMillis = unit.toMillis(timeout);
            return this;
        }

        /** Read timeout. */
        public gX qPN(long timeout, TimeUnit unit) {
            readTimeoutMillis = unit.toMillis(timeout);
            return this;
        }

        /** Write timeout. */
        public gX QEh(long timeout, TimeUnit unit) {
            writeTimeoutMillis = unit.toMillis(timeout);
            return this;
        }

        /** Builds the client. */
        public wFh gX() {
            return new wFh(this);
        }
    }
}
