// Stand-in for Meta Audience Network (com.facebook.ads): NativeAdBase. A load succeeds on the main
// thread with a placeholder ad whose advertiser name is "Ad" and that has no other text.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private boolean loaded;

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        // The load always succeeds here with no network and never calls onError, unlike the real
        // SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (config.listener != null) {
                config.listener.onAdLoaded(this);
            }
        });
    }

    /**
     * This stub gives the fixed "Ad" after a load. The real SDK returns the loaded ad's advertiser
     * name.
     */
    public String getAdvertiserName() {
        return loaded ? "Ad" : null;
    }

    /**
     * This stub always gives null. The real SDK gives the loaded ad's text.
     */
    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
