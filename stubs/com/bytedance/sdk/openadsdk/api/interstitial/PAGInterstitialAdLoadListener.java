// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGInterstitialAdLoadListener. The loaded ad
// comes as Object, the form the tree's listener overrides.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
