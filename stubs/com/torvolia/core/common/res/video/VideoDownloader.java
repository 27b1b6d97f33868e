// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.res.video): the download of one
// ad video. There is no ad server here: a started download fails at once with code "-1", which the
// callback and the listener hear.
package com.torvolia.core.common.res.video;

public final class VideoDownloader {
    /** Progress and outcome of the download. */
    public interface Listener {
        boolean onProgress(int progress, long downloadSize, long fileSize);

        void onResult(Result result);

        void onError(String code, String msg);
    }

    /** Start and failure of the download. */
    public interface Callback {
        void onStart();

        void onFailure(String code, String msg);
    }

    /** What a finished download reports: how long the file stays cached and where it came from. */
    public static final class Result {
        private final long ttl;
        private final String detail;
        private final boolean usingStatic;
        private final long preloadDelay;

        public Result(long ttl, String detail, boolean usingStatic, long preloadDelay) {
            this.ttl = ttl;
            this.detail = detail;
            this.usingStatic = usingStatic;
            this.preloadDelay = preloadDelay;
        }

        public long getTtl() {
            return ttl;
        }

        public String getDetail() {
            return detail;
        }

        public boolean isUsingStatic() {
            return usingStatic;
        }

        public long getPreloadDelay() {
            return preloadDelay;
        }
    }

    public final String url;
    public Callback callback;
    private Listener listener;
    private DownloadConfig config;

    VideoDownloader(String url) {
        this.url = url;
    }

    public void setConfig(DownloadConfig config) {
        this.config = config;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (callback != null) {
            callback.onStart();
        }
        String message = "No ad server can be reached: " + url;
        if (callback != null) {
            callback.onFailure("-1", message);
        }
        if (listener != null) {
            listener.onError("-1", message);
        }
    }
}
