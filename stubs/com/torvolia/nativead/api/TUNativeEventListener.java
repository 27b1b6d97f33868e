// Stand-in for the torvolia mediation SDK (com.torvolia.nativead.api): TUNativeEventListener.
package com.torvolia.nativead.api;

import com.torvolia.core.api.TUAdInfo;

public interface TUNativeEventListener {
    void onAdImpressed(TUNativeAdView view, TUAdInfo info);

    void onAdClicked(TUNativeAdView view, TUAdInfo info);

    void onAdVideoStart(TUNativeAdView view);

    void onAdVideoEnd(TUNativeAdView view);

    void onAdVideoProgress(TUNativeAdView view, int progress);
}
