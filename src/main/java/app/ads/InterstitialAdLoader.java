/*
 * Loads and shows an interstitial ad through one of two SDKs, picked by adType in the same way as
 * the banner loader: 0 uses TUInterstitial, and any other value uses PAGInterstitialAd. load
 * passes the coroutine continuation and this loader to the listener it registers. show displays
 * whatever is stored in the ad field, cast to the type that matches adType.
 */
package app.ads;

import mirevel.InterstitialPlacement;

import app.ad.model.AdUnitInfo;
import app.ads2.InterstitialLoadListener;
import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;
import app.bootstrap.CallbackDispatcher;
import app.coroutine.SessionCoordinator;

import ad.data.InterstitialAdBridge;

import listeners.AdPlacementListener;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.torvolia.interstitial.api.TUInterstitial;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialAdLoader extends InterstitialPlacement {

    public final int adType;
    /**
     * show casts this by adType, so it must hold a TUInterstitial for type 0 and a
     * PAGInterstitialAd otherwise, or the cast throws; while it is null, show does nothing.
     */
    public Object ad;

    public InterstitialAdLoader(AdUnitInfo adUnitInfo, AdPlacementListener adListener2, int adType) {
        super(adUnitInfo, adListener2);
        this.adType = adType;
    }

    @Override
    public final void load(CancellableContinuation continuation) {
        switch (this.adType) {
            case 0:
                destroy();
                Application application = IapSetup.getAppComponent().getApplication();
                // The placement id comes from the request's group key, as in the banner loader.
                String placementId = this.request.buildGroupKey();
                TUInterstitial interstitial = new TUInterstitial(application, placementId);
                // Revenue callbacks use code 3; the listeners are attached before load() so they
                // receive every callback of this load.
                interstitial.setAdRevenueListener(new CallbackDispatcher(this, 3));
                interstitial.setAdListener(new InterstitialAdBridge(continuation, this, interstitial));
                interstitial.load();
                break;
            default:
                destroy();
                IapSetup.getAppComponent();
                // Test mode swaps in a fixed placement id for the request's group key.
                PAGInterstitialAd.loadAd(SessionCoordinator.isTestMode() ? "980088188" : this.request.buildGroupKey(),
                        new PAGInterstitialRequest(), new InterstitialLoadListener(continuation, this));
                break;
        }
    }

    @Override
    public final void show(FragmentActivity fragmentActivity) {
        // With no ad stored yet, either branch returns without showing anything.
        switch (adType) {
            case 0:
                TUInterstitial interstitial = (TUInterstitial) ad;
                if (interstitial != null) {
                    interstitial.show(fragmentActivity);
                    break;
                }
                break;
            default:
                PAGInterstitialAd pagInterstitialAd = (PAGInterstitialAd) ad;
                if (pagInterstitialAd != null) {
                    pagInterstitialAd.show(fragmentActivity);
                    break;
                }
                break;
        }
    }
}
