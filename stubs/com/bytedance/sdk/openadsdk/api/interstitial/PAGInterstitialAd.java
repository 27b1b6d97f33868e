// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGInterstitialAd. A load, once PAGSdk.init has
// run, succeeds on the main thread; show reports shown, then dismissed.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.internal.SdkState;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionCallback callback;

    PAGInterstitialAd() {
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request,
            PAGInterstitialAdLoadListener listener) {
        boolean initialised = SdkState.context() != null;
        SdkState.post(() -> {
            if (initialised) {
                listener.onAdLoaded(new PAGInterstitialAd());
            } else {
                listener.onError(-1, "PAGSdk is not initialised");
            }
        });
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * Displays nothing and ignores the activity: showed and dismissed are posted back to back,
     * whereas Pangle shows a full-screen ad and reports dismissed only when it closes.
     */
    public void show(Activity activity) {
        SdkState.post(() -> {
            if (callback != null) {
                callback.onAdShowed();
                callback.onAdDismissed();
            }
        });
    }
}
