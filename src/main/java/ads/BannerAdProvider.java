/*
 * Builds and loads an anchored adaptive banner: bindView() creates an AdView sized to the screen
 * width and wires BannerListener (kind 1) to resume the continuation. It also stores the view so
 * that createContent() returns it.
 */
package ads;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import kotlinx.coroutines.CancellableContinuation;

import mirevel.BannerPlacement;
import app.ad.model.AdUnitInfo;
import app.bootstrap.AppInitializer;
import app.bootstrap.CallbackDispatcher;
import app.bootstrap.IapSetup;
import app.coroutine.SessionCoordinator;
import listeners.AdPlacementListener;

public final class BannerAdProvider extends BannerPlacement {

    @Override
    public final Object createContent() {
        return this.view;
    }

    @Override
    public final void bindView(CancellableContinuation cont) {
        destroy();

        IapSetup appInit = AppInitializer.helper;
        // The getClass() calls only throw NullPointerException if a static holder is null; their
        // results are unused.
        appInit.getClass();
        Context context = IapSetup.getAppComponent().getApplication();

        SessionCoordinator sc = SessionCoordinator.cacheHolder;
        sc.getClass();
        IapSetup.getSessionComponent().getClass();
        boolean featureEnabled = SessionCoordinator.isFeatureEnabled();

        String adUnit = featureEnabled ? "ca-app-pub-3940256099942544/6300978111" : this.request.buildGroupKey();

        BaseAdView adView = new AdView(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        // Converts the screen width from pixels to dp, truncating: 1080 px at density 2.625 gives
        // 411.4, so 411.
        int adSize = (int) (metrics.widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adSize));
        adView.setAdUnitId(adUnit);
        adView.setAdListener(new BannerListener(this, cont, 1));
        adView.setOnPaidEventListener(new CallbackDispatcher(this, 12));

        // The view is stored before loadAd, so createContent() returns it while the request is
        // still running.
        this.view = adView;
        adView.loadAd(new AdRequest.Builder().build());
    }

    public BannerAdProvider(AdUnitInfo ami, AdPlacementListener listener2) {
        super(ami, listener2);
    }
}
