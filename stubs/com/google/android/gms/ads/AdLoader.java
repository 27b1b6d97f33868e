// Stand-in for Google Mobile Ads (AdMob): AdLoader for native ads. A load hands a placeholder native
// ad (headline "Ad", no other assets) to the native listener, then reports success to the ad
// listener, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    AdLoader(AdListener adListener, NativeAd.OnNativeAdLoadedListener nativeAdListener) {
        this.adListener = adListener;
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(new NativeAd("Ad"));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener, nativeAdListener);
        }
    }
}
