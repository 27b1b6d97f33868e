/*
 * Makes onStateChanged a no-op, so subclasses need to implement only the two onEvent methods.
 */
package app.observer;

import app.download.DownloadRequest;

/**
 * EventObserver的Adapter
 */
public abstract class AbstractObserver implements EventObserver {

    @Override
    public void onStateChanged(DownloadRequest entity, int state) {
        // do nothing
    }
}
