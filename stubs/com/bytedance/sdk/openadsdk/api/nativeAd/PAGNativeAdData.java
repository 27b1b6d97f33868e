// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGNativeAdData of the placeholder native ad:
// title "Ad", no description, button text or icon image, and empty logo and media views.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PAGNativeAdData {
    private final View adLogoView;
    private final View mediaView;

    PAGNativeAdData(Context context) {
        adLogoView = new View(context);
        mediaView = new FrameLayout(context);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem(null);
    }

    public View getAdLogoView() {
        return adLogoView;
    }

    public View getMediaView() {
        return mediaView;
    }
}
