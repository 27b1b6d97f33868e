/*
 * Tracks whether ad resources are ready and decides per ad format whether an offer's media can be
 * used. Cache lookups go to the shared ResourceCache. Preloaded MRAID and WT web views are held in
 * static maps under keys from buildCacheKey, and a per-key status can only rise. checkPreloadState
 * branches on the format and may call tryPreload, which starts VideoPreloader.preloadVideo once
 * DownloadProgressManager reports enough progress. All state is static, so every caller shares the
 * same maps and statuses.
 */
package com.torvolia.basead.preload;

import android.text.TextUtils;

import com.torvolia.basead.mraid.MraidWebView;
import com.torvolia.basead.webtemplet.WTWebView;
import com.torvolia.core.common.base.CoreManager;
import com.torvolia.core.common.base.DataFetchHandler;
import com.torvolia.core.common.offer.AdOffer;
import com.torvolia.core.common.offer.AdRequestInfo;
import com.torvolia.core.common.offer.RequestConfig;
import com.torvolia.core.common.utils.KeyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PreloadCache {

    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_READY = 0;
    public static final int STATUS_DONE = 100;

    /**
     * Status per cache key. It is written only through setStatus, so a stored value never
     * decreases.
     */
    private static Map<String, Integer> statusMap = new HashMap<>();
    /**
     * MRAID views are stored under keys built with material type 2. takeMraidWebView removes the
     * entry, so each stored view is handed out at most once.
     */
    private static ConcurrentHashMap<String, MraidWebView> mraidWebViews = new ConcurrentHashMap<>(3);
    /**
     * WT views are looked up under keys built with material type 3 and no request info.
     * getWTWebView leaves the entry in place, while takeWTWebView removes it.
     */
    private static ConcurrentHashMap<String, WTWebView> wtWebViews = new ConcurrentHashMap<>(3);

    /**
     * The raw URL is turned into a key with KeyUtils before the lookup, so callers pass the URL
     * itself rather than a key.
     */
    public static boolean isResourceCached(String url, int type) {
        String key = KeyUtils.toKey(url);
        return com.torvolia.core.common.res.ResourceCache.getInstance(CoreManager.getInstance().getContext()).isCached(type, key);
    }

    public static boolean hasMraidWebView(AdRequestInfo requestInfo,
                                           AdOffer offer) {
        // Returns false before building a key, because buildCacheKey dereferences the offer.
        if (requestInfo == null || offer == null) return false;
        String key = buildCacheKey(requestInfo, offer, 2);
        return mraidWebViews.containsKey(key);
    }

    public static boolean hasWTWebView(AdOffer offer) {
        if (offer == null) return false;
        // No request info is passed, so the key starts with the poster URL. Only views stored
        // under buildCacheKey(null, offer, 3) are found.
        String key = buildCacheKey(null, offer, 3);
        return wtWebViews.containsKey(key);
    }

    public static MraidWebView takeMraidWebView(String key) {
        // Returns null when nothing is stored, so a second call for the same key gets null.
        return mraidWebViews.remove(key);
    }

    public static void putMraidWebView(String key,
                                        MraidWebView webView) {
        mraidWebViews.put(key, webView);
    }


    public static WTWebView getWTWebView(String key) {
        return wtWebViews.get(key);
    }

    public static WTWebView takeWTWebView(String key) {
        return wtWebViews.remove(key);
    }

    public static void putWTWebView(String key,
                                     WTWebView webView) {
        wtWebViews.put(key, webView);
    }

    public static String mraidCacheKey(AdRequestInfo requestInfo,
                                        AdOffer offer) {
        return buildCacheKey(requestInfo, offer, 2);
    }

    // Key format: <request id or offer value>_<creative id>_<material type>
    public static String buildCacheKey(AdRequestInfo requestInfo,
                                        AdOffer offer,
                                        int materialType) {
        // With request info, the key carries the request id, so the same offer under two requests
        // gets two keys. For example, request r1, creative c9 and type 2 give r1_c9_2. Both
        // branches dereference the offer, so it must not be null.
        if (requestInfo != null) {
            return requestInfo.requestId + "_" + offer.getCreativeId() + "_" + materialType;
        } else {
            return offer.getPosterUrl() + "_" + offer.getCreativeId() + "_" + materialType;
        }
    }

    public static boolean isReady(String key) {
        Integer status = statusMap.get(key);
        // An unset key is not ready, and neither is one raised past STATUS_READY such as
        // STATUS_DONE. Only a stored 0 counts.
        return status != null && status == STATUS_READY;
    }

    public static boolean isReadyToShow(String key) {
        // The key is passed to isResourceCached as its URL with type 1, where KeyUtils turns it
        // into a key again.
        return isResourceCached(key, 1);
    }

    public static boolean isVideoReady(AdOffer offer) {
        if (offer == null) return false;
        // Only creative type 3 can be ready. It needs either a WT web view already held for the
        // offer, or a source offer whose template mode is not 1 and a non-empty ResourceCache path
        // for its source offer key.
        if (offer.resolveCreativeType() == 3) {
            if (hasWTWebView(offer)) return true;

            if (offer.getSourceOffer() != null &&
                    offer.getSourceOffer().getTemplateMode() != 1) {
                String cachedPath = com.torvolia.core.common.res.ResourceCache.getInstance(
                        CoreManager.getInstance().getContext()).getPath(
                        offer.getSourceOfferKey());
                if (!TextUtils.isEmpty(cachedPath)) return true;
            }
        }
        return false;
    }

    // Only raises the stored status, never lowers it
    public static void setStatus(String key, int status) {
        Integer old = statusMap.get(key);
        // For example, a key at STATUS_READY set to STATUS_DONE becomes 100. A later set to
        // STATUS_READY leaves it at 100, so isReady then returns false.
        if (old == null || old < status) {
            statusMap.put(key, status);
        }
    }

    private static boolean hasCachedVideo(AdOffer offer) {
        // The getCtaLabel value is looked up as a URL in ResourceCache with type 1. An empty label
        // counts as not cached.
        if (TextUtils.isEmpty(offer.getCtaLabel())) {
            return false;
        } else {
            String c = KeyUtils.toKey(offer.getCtaLabel());
            return com.torvolia.core.common.res.ResourceCache.getInstance(CoreManager.getInstance().getContext()).isCached(
                    1, c);
        }
    }

    public static void releaseWebView(String key) {
        // The view leaves the map at once on the calling thread, but release runs later in a task
        // posted through CoreManager. An absent key posts a task that does nothing.
        final WTWebView webview = takeWTWebView(key);
        CoreManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (webview != null) {
                    webview.release();
                }
            }
        });
    }

    public static boolean tryPreload(AdOffer offer, RequestConfig requestConfig) {
        // Returns false when the offer has no install URL. With a cache percent of 0 it returns
        // true at once and starts no preload. Otherwise it returns true only when
        // DownloadProgressManager reports the URL has reached that percent, and in that case
        // preloadVideo is started first.
        int size = requestConfig.getVideoCachePercent();

        String mediaUrl = offer.getInstallUrl();
        if (TextUtils.isEmpty(mediaUrl)) {
            return false;
        }
        if (size == 0) return true;

        boolean ok = com.torvolia.core.common.download.DownloadProgressManager.getInstance().isProgressReached(mediaUrl, size);
        if (ok) {
            VideoPreloader.preloadVideo(offer, requestConfig);
        }

        return ok;
    }

    public static boolean checkAndPreload(AdOffer offer, AdRequestInfo requestInfo) {
        if (offer == null) return false;
        // A max impressions value of -1 is resolved first. It is set to 0 when no enabled
        // DataFetchHandler exists; otherwise fillDataFetchStatus fills it in.
        if (offer.getMaxImpressions() == -1) {
            DataFetchHandler mgr = CoreManager.getInstance().getDataFetchHandler();
            if (mgr == null || !mgr.isEnabled()) {
                offer.setMaxImpressions(0);
            } else {
                mgr.fillDataFetchStatus(CoreManager.getInstance().getContext(), offer, requestInfo);
            }
        }
        // requestInfo must not be null, because its config and ad format are read on every path
        // that gets here.
        RequestConfig requestConfig = requestInfo.requestConfig;
        return checkPreloadState(offer, requestInfo.adFormat, requestConfig);
    }

    public static boolean checkPreloadState(AdOffer offer,
                                             int sourceStep,
                                             RequestConfig requestConfig) {
        // Format 1 with an install URL is decided by tryPreload alone. Without a URL, an empty
        // getCtaLabel passes only for creative type 2 with MRAID preload mode 1. In every other
        // case the label's file must be cached.
        if (TextUtils.equals(String.valueOf(sourceStep), "1")) {
            if (!TextUtils.isEmpty(offer.getInstallUrl())) {
                return tryPreload(offer, requestConfig);
            }

            if (requestConfig.getVideoCheckMode() == 1 || requestConfig.getMraidPreloadMode() > 0) {
                if (TextUtils.isEmpty(offer.getCtaLabel())) {
                    return offer.resolveCreativeType() == 2 && requestConfig.getMraidPreloadMode() == 1;
                } else {
                    return hasCachedVideo(offer);
                }
            } else {
                return hasCachedVideo(offer);
            }
        } else if (TextUtils.equals(String.valueOf(sourceStep), "3")) {
            boolean assetOk;
            // In format 3, the asset check uses tryPreload when the subtitle is "1" and an install
            // URL exists. Otherwise creative type 2 passes at once, and other types need the
            // getCtaLabel file cached.
            if (TextUtils.equals(offer.getSubtitle(), "1") &&
                    !TextUtils.isEmpty(offer.getInstallUrl())) {
                assetOk = tryPreload(offer, requestConfig);
            } else {
                if (offer.resolveCreativeType() == 2) {
                    return true;
                } else {
                    assetOk = hasCachedVideo(offer);
                }
            }

            if (offer.resolveCreativeType() == 3) {
                boolean videoOk = isVideoReady(offer);
                // Type 3 also needs isVideoReady, unless template optional is 1.
                return assetOk && (requestConfig.getTemplateOptional() == 1 || videoOk);
            }
            return assetOk;
        } else if(TextUtils.equals(String.valueOf(sourceStep), "4")) {
            // In format 4, type 2 passes. For other types, a failed tryPreload falls back to the
            // cached getCtaLabel file, and a successful one falls through to true.
            if (offer.resolveCreativeType() == 2) {
                return true;
            }

            if (!tryPreload(offer, requestConfig)) {
                return hasCachedVideo(offer);
            }
        }
        // Any other format is treated as ready.
        return true;
    }
}
