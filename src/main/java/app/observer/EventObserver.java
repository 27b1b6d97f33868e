package app.observer;

import app.download.DownloadRequest;

public interface EventObserver {

    void onStateChanged(DownloadRequest entity, int oldState);

    void onEvent(DownloadRequest entity, int type);

    void onEvent(DownloadRequest entity, int type, String msg);

}
