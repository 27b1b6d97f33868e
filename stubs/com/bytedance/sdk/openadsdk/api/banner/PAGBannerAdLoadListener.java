// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGBannerAdLoadListener. The loaded ad comes as
// Object, the form the tree's listener overrides.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
