package app.download;

import app.observer.EventObserver;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;

/**
 * Runs one download into targetFile (tempFile is the partial copy a resumed download may leave, removed
 * with it on failure). The registered observers hear of its end (EVENT_FINISHED, or EVENT_FAILED with
 * the HTTP status, EVENT_CANCELLED, or an error code and message); cancelled is set by
 * DownloadRegistry.release.
 */
public final class DownloadController {
    public static final int EVENT_FINISHED = 1;
    public static final int EVENT_FAILED = 2;
    public static final int EVENT_CANCELLED = 3;

    public final DownloadRequest request;
    public final File targetFile;
    public final File tempFile;
    public volatile boolean cancelled;
    public volatile boolean finished;
    public final ArrayList<EventObserver> listeners = new ArrayList<>();

    public DownloadController(DownloadRequest request, File targetFile) {
        this.request = request;
        this.targetFile = targetFile;
        this.tempFile = new File(targetFile.getPath() + ".tmp");
    }

    public static void reportError(DownloadController controller, DownloadRequest request, int code, String message) {
        synchronized (EventObserver.class) {
            for (EventObserver observer : controller.listeners) {
                if (observer != null) {
                    observer.onEvent(request, code, message);
                }
            }
        }
    }

    /** The whole body arrived. */
    public static void finishDownload(DownloadController controller) {
        controller.finished = true;
        synchronized (EventObserver.class) {
            for (EventObserver observer : controller.listeners) {
                if (observer != null) {
                    observer.onEvent(controller.request, EVENT_FINISHED);
                }
            }
        }
    }

    public static void closeQuietly(DownloadController controller, Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    /** The stream ended; unless the download finished, observers hear the failure with the status. */
    public void notifyFailure(DownloadRequest request, int statusCode) {
        if (finished) {
            return;
        }
        synchronized (EventObserver.class) {
            for (EventObserver observer : listeners) {
                if (observer != null) {
                    observer.onEvent(request, EVENT_FAILED, String.valueOf(statusCode));
                }
            }
        }
    }
}
