// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.res.video): one downloader per
// video url.
package com.torvolia.core.common.res.video;

import java.util.concurrent.ConcurrentHashMap;

public final class VideoDownloadManager {
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();

    private final ConcurrentHashMap<String, VideoDownloader> downloaders = new ConcurrentHashMap<>();

    private VideoDownloadManager() {
    }

    public static VideoDownloadManager getInstance() {
        return INSTANCE;
    }

    public VideoDownloader getDownloader(String url) {
        String key = url == null ? "" : url;
        VideoDownloader downloader = downloaders.get(key);
        if (downloader == null) {
            downloader = new VideoDownloader(url);
            VideoDownloader previous = downloaders.putIfAbsent(key, downloader);
            if (previous != null) {
                downloader = previous;
            }
        }
        return downloader;
    }
}
