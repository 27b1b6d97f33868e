/*
 * Downloads one image URL through the base download task and stores the body with
 * ResourceStore.save under store type 3. Its worker runs at level 5 in TaskManager. Failures go to
 * every PreloadListeners listener as an AdError built from the error code and message. Start and
 * completion send no notification.
 */
package com.torvolia.basead.preload;

import java.io.InputStream;
import java.util.Map;

public final class ImagePreloadTask extends com.torvolia.core.common.res.image.BaseDownloadTask {

    private final String cacheTag = "o";

    public ImagePreloadTask(String url) {
        super(url);
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public boolean writeCache(InputStream inputStream) {
        com.torvolia.basead.common.ResourceStore.getInstance();
        return com.torvolia.basead.common.ResourceStore.save(url, inputStream, 3);
    }

    @Override
    public void dispatchResult(com.torvolia.core.common.utils.task.Worker event) {
        com.torvolia.core.common.utils.task.TaskManager.getInstance().runWorker(event, 5);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        PreloadListeners.getInstance().notifyError(url, com.torvolia.basead.error.ErrorFactory.create(errorCode, errorMsg));
    }

    @Override
    public void onComplete() {

    }
}
