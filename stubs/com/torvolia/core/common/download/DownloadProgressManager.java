// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.download): how far each url's
// download has come, in percent. No download runs here, so every url's progress stays at 0.
package com.torvolia.core.common.download;

public final class DownloadProgressManager {
    private static final DownloadProgressManager INSTANCE = new DownloadProgressManager();

    private DownloadProgressManager() {
    }

    public static DownloadProgressManager getInstance() {
        return INSTANCE;
    }

    public boolean isProgressReached(String url, int percent) {
        return 0 >= percent;
    }
}
