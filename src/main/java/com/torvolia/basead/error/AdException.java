/*
 * Checked exception that keeps its own message string, built as a code text and a detail joined by
 * a colon.
 */
package com.torvolia.basead.error;

public final class AdException extends Exception {
    public static final int CODE_CANCELLED = -3;
    protected static final int CODE_GENERAL = -1;
    protected static final int CODE_NETWORK = -2;
    private String message;

    private AdException(String str) {
        // Throwable gets no message here, so getMessage reads the field instead.
        super();
        this.message = "-1: " + str;
    }

    private void setMessage(String str) {
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public AdException(String str, String str2) {
        super();
        this.message = str + ": " + str2;
    }
}
