// Stand-in for the torvolia mediation SDK (com.torvolia.core.api): TUCustomContentInfo, one candidate
// (its content string and the app's own object) handed to the SDK's content review.
package com.torvolia.core.api;

public class TUCustomContentInfo {
    private final String customContent;
    private final Object customContentObject;

    public TUCustomContentInfo(String customContent, Object customContentObject) {
        this.customContent = customContent;
        this.customContentObject = customContentObject;
    }

    public Object getCustomContentObject() {
        return customContentObject;
    }
}
