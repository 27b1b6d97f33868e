// Stand-in for RootBeer's native check (com.scottyab:rootbeer-lib): its JNI library is not part of this
// build, so the native calls fail as they do when the library cannot be loaded, with
// UnsatisfiedLinkError (the app's caller catches it).
package com.scottyab.rootbeer;

public class RootBeerNative {
    private boolean logDebugMessages;

    public void setLogDebugMessages(boolean logDebugMessages) {
        this.logDebugMessages = logDebugMessages;
    }

    public long checkDevice(String userId, String sessionId, String secret, String payload) {
        throw new UnsatisfiedLinkError("No native library for RootBeerNative.checkDevice in this build");
    }
}
