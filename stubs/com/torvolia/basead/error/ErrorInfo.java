// Stand-in for the torvolia mediation SDK (com.torvolia.basead.error): the code and message of an
// error an ad event carries (both may be empty).
package com.torvolia.basead.error;

public final class ErrorInfo {
    public final String code;
    public final String message;

    public ErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
