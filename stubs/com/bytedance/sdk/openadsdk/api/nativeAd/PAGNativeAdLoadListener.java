// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGNativeAdLoadListener,
// told the loaded ad or the error.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onAdLoaded(PAGNativeAd ad);

    void onError(int code, String message);
}
