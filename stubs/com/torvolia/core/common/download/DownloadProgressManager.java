// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.download): how far each url's
// download has come, in percent. No download runs here, so a url's progress stays where it was set.
package com.torvolia.core.common.download;

import java.util.concurrent.ConcurrentHashMap;

public final class DownloadProgressManager {
    private static final DownloadProgressManager INSTANCE = new DownloadProgressManager();

    private final ConcurrentHashMap<String, Integer> progress = new ConcurrentHashMap<>();

    private DownloadProgressManager() {
    }

    public static DownloadProgressManager getInstance() {
        return INSTANCE;
    }

    public void setProgress(String url, int percent) {
        progress.put(url, percent);
    }

    public boolean isProgressReached(String url, int percent) {
        Integer done = url == null ? null : progress.get(url);
        return (done == null ? 0 : done) >= percent;
    }
}
