// Stand-in for the torvolia mediation SDK (com.torvolia.interstitial.api): TUInterstitial. A load
// succeeds on the main thread once TUSDK.init has run; show reports shown, then closed.
package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUAdRevenueListener;
import com.torvolia.core.api.TUSDK;

public class TUInterstitial {
    private final String placementId;
    private TUInterstitialListener adListener;
    private TUAdRevenueListener adRevenueListener;
    private boolean loaded;

    public TUInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(TUInterstitialListener listener) {
        this.adListener = listener;
    }

    public void setAdRevenueListener(TUAdRevenueListener listener) {
        this.adRevenueListener = listener;
    }

    public void load() {
        boolean initialised = TUSDK.context() != null;
        TUSDK.post(() -> {
            if (adListener == null) {
                return;
            }
            if (initialised) {
                loaded = true;
                adListener.onInterstitialAdLoaded();
            } else {
                adListener.onInterstitialAdLoadFail(new AdError("-1", "TUSDK is not initialised", "", ""));
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        TUSDK.post(() -> {
            if (adListener != null) {
                TUAdInfo info = new TUAdInfo(placementId, "Interstitial");
                adListener.onInterstitialAdShow(info);
                adListener.onInterstitialAdClose(info);
            }
        });
    }
}
