// Stand-in for Meta Audience Network (com.facebook.ads): NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    private View registeredView;

    public NativeAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
            List<View> clickableViews) {
        // This stub only keeps the view. The real SDK also sets up click and impression tracking.
        this.registeredView = view;
    }

    public void unregisterView() {
        this.registeredView = null;
    }
}
