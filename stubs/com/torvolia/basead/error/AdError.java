// Stand-in for the torvolia mediation SDK (com.torvolia.basead.error): AdError of a failed resource
// preload, a code and a message.
package com.torvolia.basead.error;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
