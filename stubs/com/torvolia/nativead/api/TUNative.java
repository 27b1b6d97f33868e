// Stand-in for the torvolia mediation SDK (com.torvolia.nativead.api): TUNative, the native ad
// loader. A request succeeds on the main thread with the placeholder ad once TUSDK.init has run.
package com.torvolia.nativead.api;

import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUSDK;

import java.util.Map;

public class TUNative {
    private final String placementId;
    private final TUNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        boolean initialised = TUSDK.context() != null;
        TUSDK.post(() -> {
            if (initialised) {
                nativeAd = new NativeAd(placementId);
                listener.onNativeAdLoaded();
            } else {
                listener.onNativeAdLoadFail(new AdError("-1", "TUSDK is not initialised", "", ""));
            }
        });
    }

    /** The loaded ad, handed out once (null before a load or after it was taken). */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
