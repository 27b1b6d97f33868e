package app.observer;

import app.download.DownloadController;
import app.download.DownloadRequest;

public interface EventObserver {

    void onStateChanged(DownloadRequest entity, int oldState);

    void onEvent(DownloadRequest entity, int type);

    void onEvent(DownloadRequest entity, int type, String msg);

    /** The download was cancelled while its answer (HTTP status statusCode) was being read. */
    default void onDownloadCancelled(DownloadRequest entity, int statusCode) {
        onEvent(entity, DownloadController.EVENT_CANCELLED, String.valueOf(statusCode));
    }

}
