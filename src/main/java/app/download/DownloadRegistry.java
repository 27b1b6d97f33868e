/*
 * Holds the shared map of running download controllers keyed by request id. release removes one,
 * sets its cancelled flag so its task stops reading, and clears the request's state.
 */
package app.download;

import app.download.DownloadRequest;

import java.util.concurrent.ConcurrentHashMap;

public abstract class DownloadRegistry {
    public static final ConcurrentHashMap tasks = new ConcurrentHashMap<>();

    public static synchronized void release(DownloadRequest request) {
        DownloadController downloadController = (DownloadController) tasks.remove(request.getId());
        if (downloadController != null) {
            downloadController.cancelled = true;
        }

        request.clearState();
        request.getId();
    }
}
