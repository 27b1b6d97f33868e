package com.torvolia.core.common.offer;

/**
 * The loading settings of an ad placement as the ad server sends them: ad format, load type, video
 * caching (percent to cache before ready, timeout, check mode, streaming), preload delay, MRAID
 * preload mode and whether a template is optional. staticCacheUsed notes that a load was served from
 * the static cache.
 */
public class RequestConfig {
    protected int adFormat;
    protected String loadType = "";
    protected int videoCachePercent;
    protected long videoCacheTimeout;
    protected int videoCheckMode;
    protected int streamingMode;
    protected long preloadDelay;
    protected int mraidPreloadMode;
    protected int templateOptional;
    protected boolean staticCacheUsed;

    public final int getAdFormat() {
        return adFormat;
    }

    public final String getLoadType() {
        return loadType;
    }

    public final int getVideoCachePercent() {
        return videoCachePercent;
    }

    public final long getVideoCacheTimeout() {
        return videoCacheTimeout;
    }

    public final int getVideoCheckMode() {
        return videoCheckMode;
    }

    public final int getStreamingMode() {
        return streamingMode;
    }

    public final long getPreloadDelay() {
        return preloadDelay;
    }

    public final int getMraidPreloadMode() {
        return mraidPreloadMode;
    }

    public final int getTemplateOptional() {
        return templateOptional;
    }

    public final void setStaticCacheUsed(boolean staticCacheUsed) {
        this.staticCacheUsed = staticCacheUsed;
    }
}
