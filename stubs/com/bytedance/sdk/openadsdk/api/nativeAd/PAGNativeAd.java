// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGNativeAd. A load, once PAGSdk.init has run,
// succeeds on the main thread with placeholder data; the registered container reports shown when it
// is attached to a window and clicked when a clickable view is clicked.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.internal.SdkState;

import java.util.List;

public class PAGNativeAd {
    private final PAGNativeAdData nativeAdData;

    PAGNativeAd(Context context) {
        nativeAdData = new PAGNativeAdData(context);
    }

    /**
     * The placement id and request are ignored, and every load after init succeeds with
     * placeholder data; the real Pangle SDK requests a native ad for that placement from its
     * server, and a load can fail.
     */
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        Context context = SdkState.context();
        SdkState.post(() -> {
            if (context == null) {
                listener.onError(-1, "PAGSdk is not initialised");
            } else {
                listener.onAdLoaded(new PAGNativeAd(context));
            }
        });
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener) {
        View.OnClickListener onClick = v -> listener.onAdClicked();
        for (View view : clickViews) {
            view.setOnClickListener(onClick);
        }
        for (View view : creativeViews) {
            view.setOnClickListener(onClick);
        }
        if (container.isAttachedToWindow()) {
            SdkState.post(listener::onAdShowed);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    listener.onAdShowed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
