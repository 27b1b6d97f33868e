// Stand-in for Pangle (com.bytedance.sdk.openadsdk): PAGBannerAd. A load, once PAGSdk.init has run,
// succeeds on the main thread with a plain view saying "Ad"; the view reports shown when it is
// attached to a window.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.internal.SdkState;

public class PAGBannerAd {
    private final TextView bannerView;
    private PAGBannerAdInteractionListener listener;

    PAGBannerAd(Context context, PAGBannerSize size) {
        bannerView = new TextView(context);
        bannerView.setText("Ad");
        bannerView.setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (size.width * density), (int) (size.height * density)));
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * The placement id is ignored, and every load after init succeeds with a text view reading
     * "Ad"; the real Pangle SDK requests a banner for that placement from its server, and a load
     * can fail.
     */
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        Context context = SdkState.context();
        SdkState.post(() -> {
            if (context == null) {
                listener.onError(-1, "PAGSdk is not initialised");
            } else {
                listener.onAdLoaded(new PAGBannerAd(context, request.size));
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }
}
