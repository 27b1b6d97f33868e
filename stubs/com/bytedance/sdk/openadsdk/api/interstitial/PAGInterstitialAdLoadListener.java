// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGInterstitialAdLoadListener,
// told the loaded ad or the error.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(PAGInterstitialAd ad);

    void onError(int code, String message);
}
