// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGBannerAdInteractionListener.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
