/*
 * Starts an Audience Network banner load for the request's placement and keeps the 50dp-high
 * AdView in the inherited view field. bindView passes its continuation to a BannerLoadListener,
 * which resumes it when loading succeeds or fails, so bindView returns before the outcome is
 * known.
 */
package ads2;

import mirevel.BannerPlacement;

import app.ad.model.AdUnitInfo;
import app.ad.model.ImpressionRecord;
import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;

import listeners.AdPlacementListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import kotlinx.coroutines.CancellableContinuation;

public final class BannerAdLoader extends BannerPlacement {
    public BannerAdLoader(AdUnitInfo unitInfo, AdPlacementListener adListener) {
        super(unitInfo, adListener);
    }

    @Override
    public final void bindView(CancellableContinuation cancellableContinuationImpl) {
        destroy();

        BannerLoadListener loadListener = new BannerLoadListener(cancellableContinuationImpl, this);
        AdUnitInfo adUnitInfo = request;
        String audienceNetworkPlacementId = adUnitInfo.buildGroupKey();
        // Dereferencing helper makes a null helper throw NullPointerException before any AdView
        // exists.
        AppInitializer.helper.getClass();
        AdView adView = new AdView(IapSetup.getAppComponent().getApplication(), audienceNetworkPlacementId, AdSize.BANNER_HEIGHT_50);
        AdView.AdViewLoadConfigBuilder buildLoadAdConfig =
                adView.buildLoadAdConfig().withAdListener(loadListener);
        ImpressionRecord impressionRecord = adUnitInfo.parentInfo;

        String bidPayload = null;
        if (impressionRecord != null) bidPayload = impressionRecord.sdkVersion;
        if (bidPayload == null)
            bidPayload = "";

        adView.loadAd(buildLoadAdConfig.withBid(bidPayload).build());
        // view is set right after loadAd starts, so it may hold a banner that is still loading.
        view = adView;
    }
}
