/*
 * Wraps a VideoDownloader for one offer's install URL. The constructor gets the downloader from
 * VideoDownloadManager and configures it with the cache percent, cache timeout and preload delay
 * from the RequestConfig. It also attaches a listener and a callback that report load results and
 * notify PreloadListeners. start records the start time and then starts the downloader, so every
 * reported elapsed time is measured from that call.
 */
package com.torvolia.basead.preload;

import android.text.TextUtils;

import com.torvolia.basead.common.EventTracker;
import com.torvolia.basead.error.ErrorInfo;
import com.torvolia.core.common.offer.AdOffer;
import com.torvolia.core.common.offer.AdRequestInfo;
import com.torvolia.core.common.offer.RequestConfig;
import com.torvolia.core.common.offer.VideoOffer;

public class VideoLoadTask {

    final String cacheTag = "on";

    /**
     * Stays empty unless the offer is a VideoOffer.
     */
    String requestId = "";
    long preloadDelay;
    private com.torvolia.core.common.res.video.VideoDownloader loader;
    private long startTime = 0;

    private String placementId;
    private int sizeFlag;
    private String url;

    private AdOffer material;
    private RequestConfig requestConfig;
    private AdRequestInfo requestInfo;
    private String unitId;

    /**
     * Latest non-null result from the downloader. Once it is set, progress reports use the success
     * report with its ttl and detail instead of the plain loaded report.
     */
    com.torvolia.core.common.res.video.VideoDownloader.Result videoResult;

    public VideoLoadTask(String unitId, AdOffer material, RequestConfig requestConfig, AdRequestInfo requestInfo) {
        this.url = material.getInstallUrl();
        this.material = material;
        this.requestConfig = requestConfig;
        this.requestInfo = requestInfo;
        this.unitId = unitId;

        this.placementId = material.getCreativeId();
        sizeFlag = material.getOfferKind();

        if (material instanceof VideoOffer) {
            this.requestId = ((VideoOffer)material).getRequestId();
        }

        this.loader = com.torvolia.core.common.res.video.VideoDownloadManager.getInstance().getDownloader(url);
        preloadDelay = 0;
        // For example, format 4 with streaming mode 0 and cache percent 30 takes the configured
        // preload delay. Streaming mode 1 or a percent of 0 leaves the delay at 0.
        if (TextUtils.equals(String.valueOf(requestConfig.getAdFormat()), "4") && requestConfig.getStreamingMode() != 1) {
            if (requestConfig.getVideoCachePercent() > 0) {
                preloadDelay = requestConfig.getPreloadDelay();
            }
        }

        loader.setConfig(new com.torvolia.core.common.res.video.DownloadConfig(this.requestConfig.getVideoCachePercent(), this.requestConfig.getVideoCacheTimeout(), preloadDelay));
        loader.setListener(new com.torvolia.core.common.res.video.VideoDownloader.Listener() {
            @Override
            public boolean onProgress(int progress, long downloadSize, long fileSize) {
                RequestConfig config = getRequestConfig(VideoLoadTask.this);
                // The config is read on each call. Once progress reaches the configured percent,
                // the load is reported with the time since start, listeners get the progress, and
                // true is returned. Below that percent nothing is reported and false is returned.
                if (progress >= config.getVideoCachePercent()) {

                    if (videoResult != null) {
                        com.torvolia.core.common.report.VideoLoadReporter.reportLoadSuccess(cacheTag, preloadDelay, true, "", fileSize, downloadSize,
                                System.currentTimeMillis() - getStartTime(VideoLoadTask.this), videoResult.getTtl(), videoResult.getDetail(), videoResult.isUsingStatic());
                    } else {
                        com.torvolia.core.common.report.VideoLoadReporter.reportLoaded(cacheTag, preloadDelay, fileSize, downloadSize,
                                System.currentTimeMillis() - getStartTime(VideoLoadTask.this));
                    }

                    PreloadListeners.getInstance().notifyProgress(getUrl(VideoLoadTask.this), progress);
                    return true;
                }
                return false;
            }

            @Override
            public void onResult(com.torvolia.core.common.res.video.VideoDownloader.Result result) {
                if (result != null) {
                    videoResult = result;
                    // The static-cache flag is copied into the config only when a delay was
                    // configured and the result carries that same delay.
                    if (preloadDelay > 0 && preloadDelay == result.getPreloadDelay()) {
                        getPlacementId(VideoLoadTask.this);
                        getUrl(VideoLoadTask.this);
                        result.getTtl();
                        result.isUsingStatic();
                        getRequestConfig(VideoLoadTask.this).setStaticCacheUsed(videoResult.isUsingStatic());
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                com.torvolia.core.common.report.VideoLoadReporter.reportLoadError(cacheTag, preloadDelay, msg);
            }
        });

        loader.callback = new com.torvolia.core.common.res.video.VideoDownloader.Callback() {
            @Override
            public void onStart() {
                // Start is tracked as event 30 with an empty ErrorInfo. Failures reach
                // PreloadListeners as an AdError built from the code and message.
                EventTracker.track(30, cacheTag, new ErrorInfo("", ""));
            }

            @Override
            public void onFailure(String code, String msg) {
                PreloadListeners.getInstance().notifyError(getUrl(VideoLoadTask.this), com.torvolia.basead.error.ErrorFactory.create(code, msg));
            }
        };
    }

    /**
     * Static accessors that let the anonymous listener and callback read this task's fields.
     */
    public static long getStartTime(VideoLoadTask task) {
        return task.startTime;
    }

    public static String getUrl(VideoLoadTask task) {
        return task.url;
    }

    public static RequestConfig getRequestConfig(VideoLoadTask task) {
        return task.requestConfig;
    }

    public static String getPlacementId(VideoLoadTask task) {
        return task.placementId;
    }

    public final void start() {
        // startTime must be set before loader.start, because progress reports subtract it from the
        // current time.
        startTime = System.currentTimeMillis();
        loader.start();
    }
}
