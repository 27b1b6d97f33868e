// Stand-in for Meta Audience Network (com.facebook.ads): AdSettings, kept in memory.
package com.facebook.ads;

public final class AdSettings {
    private static boolean testMode;
    private static boolean debugBuild;

    private AdSettings() {
    }

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }

    public static void setDebugBuild(boolean debugBuild) {
        AdSettings.debugBuild = debugBuild;
    }
}
