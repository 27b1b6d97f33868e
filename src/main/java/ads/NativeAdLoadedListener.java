/*
 * Stores each native ad the Google Mobile Ads SDK loads on the owning loader, and reports the ad's
 * paid events as revenue against the loader's request. The class plays both roles: the loaded
 * callback registers a new instance, bound to the same loader, as the ad's paid-event listener.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ad.model.AdUnitInfo;
import app.ads4.AdRevenueTracker;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    public final NativeAdLoader owner;

    public NativeAdLoadedListener(NativeAdLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A second instance for the same loader is the paid-event listener, so revenue is reported
        // against the loader's request.
        nativeAd.setOnPaidEventListener(new NativeAdLoadedListener(this.owner));
        this.owner.nativeAd = nativeAd;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdRevenueTracker tracker = AdRevenueTracker.INSTANCE;
        // The request is read when each paid event arrives, so revenue goes to whatever request
        // the loader holds at that moment.
        AdUnitInfo ami = this.owner.request;
        tracker.getClass();
        AdRevenueTracker.reportAdMobRevenue(ami, adValue);
    }
}
