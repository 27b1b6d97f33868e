/*
 * Loads an Audience Network interstitial for the request's placement and shows it later on demand.
 * load hands the continuation to an InterstitialLoadListener, which resumes it with the outcome.
 * load also keeps the InterstitialAd in interstitialAdLoader for show to use. show depends on load
 * having stored an ad first.
 */
package ads2;

import mirevel.InterstitialPlacement;

import app.ad.model.AdUnitInfo;
import app.ad.model.ImpressionRecord;
import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;

import listeners.AdPlacementListener;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.InterstitialAd;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialAdLoader extends InterstitialPlacement {
    /**
     * Null until the first load, then replaced by each later load, so it always refers to the most
     * recently created ad.
     */
    public InterstitialAd interstitialAdLoader;

    public InterstitialAdLoader(AdUnitInfo adUnitInfo, AdPlacementListener adListener) {
        super(adUnitInfo, adListener);
    }

    @Override
    public final void load(CancellableContinuation cancellableContinuationImpl) {
        destroy();

        InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(cancellableContinuationImpl, this);
        AdUnitInfo adUnitInfo = request;
        String audienceNetworkPlacementId = adUnitInfo.buildGroupKey();
        // Dereferencing helper makes a null helper throw NullPointerException before the
        // InterstitialAd is built.
        AppInitializer.helper.getClass();
        InterstitialAd interstitialAd = new InterstitialAd(IapSetup.getAppComponent().getApplication(), audienceNetworkPlacementId);
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig =
                interstitialAd.buildLoadAdConfig().withAdListener(interstitialLoadListener);
        ImpressionRecord impressionRecord = adUnitInfo.parentInfo;

        // A null record and a null sdkVersion both become an empty bid, so withBid never
        // receives null.
        String bidPayload = null;
        if (impressionRecord != null) bidPayload = impressionRecord.sdkVersion;
        if (bidPayload == null)
            bidPayload = "";

        interstitialAd.loadAd(buildLoadAdConfig.withBid(bidPayload).build());
        // Assigned after loadAd starts, so show can be reached while this ad is still loading.
        interstitialAdLoader = interstitialAd;
    }

    @Override
    public final void show(FragmentActivity fragmentActivity) {
        InterstitialAd interstitialAd = interstitialAdLoader;
        // A null field means load has not run yet, so show returns without effect.
        if (interstitialAd != null) interstitialAd.show();
    }
}
