/*
 * Downloads a video URL for an offer through the base download task and saves the body with
 * ResourceStore.save under store type 1. The highPriority flag chooses worker level 5 over level 4
 * in TaskManager. On completion every PreloadListeners listener is told the URL reached 100
 * percent, and on failure each gets an AdError.
 */
package com.torvolia.basead.preload;

import com.torvolia.core.common.offer.AdOffer;

import java.io.InputStream;
import java.util.Map;

final class VideoPreloadTask extends com.torvolia.core.common.res.image.BaseDownloadTask {

    private AdOffer material;
    private String cacheTag;
    private boolean highPriority;

    private String placementId;
    private int materialType;

    public VideoPreloadTask(String cacheTag, boolean highPriority, AdOffer material, String url) {
        super(url);
        this.material = material;
        this.cacheTag = cacheTag;
        this.highPriority = highPriority;
        // material must not be null, because its creative id and offer kind are read here.
        this.placementId = material.getCreativeId();
        this.materialType = material.getOfferKind();
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public boolean writeCache(InputStream inputStream) {
        com.torvolia.basead.common.ResourceStore.getInstance();
        return com.torvolia.basead.common.ResourceStore.save(url, inputStream, 1);
    }

    @Override
    public void dispatchResult(com.torvolia.core.common.utils.task.Worker event) {
        if (highPriority) {
            com.torvolia.core.common.utils.task.TaskManager.getInstance().runWorker(event, 5);
        } else {
            com.torvolia.core.common.utils.task.TaskManager.getInstance().runWorker(event, 4);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {
        PreloadListeners.getInstance().notifyProgress(url, 100);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        PreloadListeners.getInstance().notifyError(url, com.torvolia.basead.error.ErrorFactory.create(errorCode, errorMsg));
    }
}
