// Stand-in for the torvolia mediation SDK (com.torvolia.nativead.api): NativeAd, the placeholder
// native ad: title "Ad" and no other asset. Rendering puts the app's layout into the ad view;
// prepare makes the click views report clicks and the ad view report an impression when attached.
package com.torvolia.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdRevenueListener;

public class NativeAd {
    private final String placementId;
    private final Material adMaterial = new Material();
    private TUNativeEventListener nativeEventListener;
    private TUAdRevenueListener adRevenueListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public Material getAdMaterial() {
        return adMaterial;
    }

    public void setNativeEventListener(TUNativeEventListener listener) {
        this.nativeEventListener = listener;
    }

    public void setAdRevenueListener(TUAdRevenueListener listener) {
        this.adRevenueListener = listener;
    }

    public void renderAdContainer(TUNativeAdView adView, View selfRenderView) {
        if (selfRenderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        adView.addView(selfRenderView);
    }

    public void prepare(TUNativeAdView adView, TUNativePrepareInfo info) {
        TUAdInfo adInfo = new TUAdInfo(placementId, "Native");
        for (View view : info.clickViewList) {
            view.setOnClickListener(v -> {
                if (nativeEventListener != null) {
                    nativeEventListener.onAdClicked(adView, adInfo);
                }
            });
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                adView.removeOnAttachStateChangeListener(this);
                if (nativeEventListener != null) {
                    nativeEventListener.onAdImpressed(adView, adInfo);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The assets of the ad (the tree reads them as properties). */
    public static class Material {
        public String getTitle() {
            return "Ad";
        }

        public String getDescriptionText() {
            return null;
        }

        public String getCallToActionText() {
            return null;
        }

        public View getAdIconView() {
            return null;
        }

        public String getIconImageUrl() {
            return null;
        }

        public View getAdMediaView(ViewGroup parent) {
            return null;
        }

        public String getVideoUrl() {
            return null;
        }

        public String getMainImageUrl() {
            return null;
        }

        public String getAdChoiceIconUrl() {
            return null;
        }

        public View getAdLogoView() {
            return null;
        }
    }
}
