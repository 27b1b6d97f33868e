// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.res.video): how much of a video
// to cache before it counts as loaded (percent), how long to wait for it, and the preload delay.
package com.torvolia.core.common.res.video;

public final class DownloadConfig {
    public final int cachePercent;
    public final long timeoutMillis;
    public final long preloadDelay;

    public DownloadConfig(int cachePercent, long timeoutMillis, long preloadDelay) {
        this.cachePercent = cachePercent;
        this.timeoutMillis = timeoutMillis;
        this.preloadDelay = preloadDelay;
    }
}
