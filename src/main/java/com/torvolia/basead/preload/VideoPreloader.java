/*
 * Reads video width and height with MediaMetadataRetriever from a path or a file descriptor,
 * scales sizes to fit a box, and runs a one-time background read of an offer's cached video size.
 * In preloadVideo, the first call that sees an install URL marks the offer under its lock, so
 * later calls return at once. For format 3, subtitle "1" and load type "2", it queues a
 * TaskManager task. That task reads the cached file's size on a separate pool, waits up to five
 * seconds, then shuts the pool down. The width and height are stored in the offer's priority and
 * cache millis.
 */
package com.torvolia.basead.preload;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.torvolia.core.common.base.CoreManager;
import com.torvolia.core.common.offer.AdOffer;
import com.torvolia.core.common.offer.RequestConfig;
import com.torvolia.core.common.utils.KeyUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VideoPreloader {

    /**
     * Plain holder whose fields start at 0.
     */
    public static final class VideoSize {
        public int width;
        public int height;
    }

    /**
     * Returns null only for a null descriptor. Any other failure, such as missing metadata making
     * parseInt throw, is printed, and a VideoSize is still returned with the fields set before the
     * failure and 0 otherwise.
     */
    private static VideoSize readVideoSizeFromFd(FileDescriptor fileDescriptor) {
        if (fileDescriptor == null) return null;
        VideoSize videoSize = null;
        try {
            videoSize = new VideoSize();
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            String width;
            String height;
            try {
                retr.setDataSource(fileDescriptor);
                // 18: video width, 19: video height
                width = retr.extractMetadata(18);
                height = retr.extractMetadata(19);
            } finally {
                // Released in finally, so the retriever is freed even when setDataSource or
                // extraction throws.
                retr.release();
            }
            videoSize.width = Integer.parseInt(width);
            videoSize.height = Integer.parseInt(height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return videoSize;
    }

    /**
     * Returns null for an empty path or a missing file. After those checks, failures behave as in
     * readVideoSizeFromFd and leave 0 in any field not parsed.
     */
    public static VideoSize readVideoSize(String path) {
        VideoSize videoSize = null;
        try {
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            if (!new File(path).exists()) return null;

            videoSize = new VideoSize();
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            String width;
            String height;
            try {
                retr.setDataSource(path);
                // 18: video width, 19: video height
                width = retr.extractMetadata(18);
                height = retr.extractMetadata(19);
            } finally {
                retr.release();
            }
            videoSize.width = Integer.parseInt(width);
            videoSize.height = Integer.parseInt(height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return videoSize;
    }

    private static VideoSize fitSize(int srcWidth, int srcHeight, int width, int height) {
        // Fits the source aspect ratio inside width by height and truncates the scaled side. For
        // example, 1920x1080 into 1000x1000 has ratio 1.78, which is not below 1.0, so width is
        // 1000 and height is (int)(1000 / 1.78) = 562. Returns null when either source side is 0.
        if (srcWidth  == 0 || srcHeight == 0) return null;
        VideoSize videoSize = new VideoSize();
        float ratio = srcWidth * 1.0f / srcHeight;
        if (ratio < (width * 1.0f / height)) {
            videoSize.height = height;
            videoSize.width = (int) (height * ratio);
        } else {
            videoSize.width = width;
            videoSize.height = (int) (width / ratio);
        }
        return videoSize;
    }

    private static VideoSize fitFileSize(FileDescriptor fileDescriptor, int width, int height) {
        // Uses the same fit as fitSize but starts from the file's own size and rounds the scaled
        // side up. For example, 1080x1920 into 1000x1000 has ratio 0.5625, which is below 1.0, so
        // height is 1000 and width is ceil(562.5) = 563.
        VideoSize videoSize = VideoPreloader.readVideoSizeFromFd(fileDescriptor);
        if (videoSize == null) return null;
        float ratio = videoSize.width * 1.0f / videoSize.height;
        if (ratio < (width * 1.0f / height)) {
            videoSize.height = height;
            videoSize.width = (int) Math.ceil(height * ratio);
        } else {
            videoSize.width = width;
            videoSize.height = (int) Math.ceil(width / ratio);
        }
        return videoSize;
    }

    public static void preloadVideo(final AdOffer offer, RequestConfig requestConfig) {
        if (offer == null) return;
        // Locking on the offer makes the check and markReported atomic, so concurrent calls start
        // at most one read per offer.
        synchronized (offer) {
            if (offer.isReported() || TextUtils.isEmpty(offer.getInstallUrl())) {
                return;
            }
            offer.markReported();
            // Priority and cache millis receive the width and height read below. A positive value
            // in either one skips the read.
            if (offer.getPriority() > 0 || offer.getCacheMillis() > 0) {
                return;
            }
            // getLoadType is dereferenced here, so it must not be null.
            if (String.valueOf(requestConfig.getAdFormat()).equals("3") &&
                    TextUtils.equals(offer.getSubtitle(), "1") &&
                    requestConfig.getLoadType().equals("2")) {

                com.torvolia.core.common.utils.task.TaskManager.getInstance().runTask(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the size of the cached video on a worker thread, waiting at most 5 seconds for it
                        final ExecutorService pool = Executors.newFixedThreadPool(2);
                        // A one-element array lets the pooled runnable set a flag the waiting
                        // thread reads. Both sides touch it only under the pool's monitor.
                        final boolean[] done = new boolean[1];
                        pool.submit(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Reads through a descriptor from ResourceCache type 4, keyed
                                    // by the install URL. Any throwable is swallowed so that the
                                    // done flag below is still set.
                                    VideoSize videoSize = readVideoSizeFromFd(
                                            com.torvolia.core.common.res.ResourceCache.getInstance(CoreManager.getInstance().getContext()).getFileDescriptor(
                                                    4,
                                                    KeyUtils.toKey(offer.getInstallUrl())));
                                    if (videoSize != null) {
                                        offer.setPriority(videoSize.width);
                                        offer.setCacheMillis(videoSize.height);
                                    }
                                } catch (Throwable bb) {
                                }

                                try {
                                    // Setting done and notifying under the same lock the waiter
                                    // checks means a read that finishes before the wait begins is
                                    // not missed.
                                    synchronized (pool) {
                                        done[0] = true;
                                        pool.notifyAll();
                                    }
                                } catch (Throwable b) {
                                }
                            }
                        });
                        try {
                            synchronized (pool) {
                                if (!done[0]) {
                                    // Waits at most 5000 ms. The pool is then shut down either
                                    // way, which interrupts a read still running, and the read is
                                    // not retried.
                                    pool.wait(5000);
                                }
                            }
                            pool.shutdownNow();
                        } catch (Throwable t) {
                        }
                    }
                }, 2);
            }
        }
    }
}
