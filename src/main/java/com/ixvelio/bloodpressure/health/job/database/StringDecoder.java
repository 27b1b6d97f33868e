package com.ixvelio.bloodpressure.health.job.database;

/**
 * The hidden strings of this package, reached as {@code StringDecoder.decoder.decode(..)};
 * it hands each argument back unchanged, as app.strings.StringDecoder does.
 */
final class StringDecoder {
    static final StringDecoder decoder = new StringDecoder();

    private StringDecoder() {
    }

    String decode(String value) {
        return app.strings.StringDecoder.decode(value);
    }
}
