// Stand-in for the torvolia mediation SDK (com.torvolia.basead.error): ErrorFactory, which builds
// the AdError of a failed preload from its code and message.
package com.torvolia.basead.error;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static AdError create(String code, String msg) {
        return new AdError(code, msg);
    }
}
