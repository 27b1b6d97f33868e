// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGNativeAdLoadListener. The loaded ad comes as
// Object, the form the tree's listener overrides.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
