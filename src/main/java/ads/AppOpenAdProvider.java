/*
 * Loads and shows one app open ad: load() picks an ad unit, requests the ad with the application
 * context and passes the continuation to AppOpenLoadCallback. That callback stores the result in
 * the ad field, which show() and createContent() read.
 */
package ads;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlinx.coroutines.CancellableContinuation;

import mirevel.NativePlacement;
import app.ad.model.AdUnitInfo;
import app.bootstrap.AppInitializer;
import app.bootstrap.IapSetup;
import app.coroutine.SessionCoordinator;
import listeners.AdPlacementListener;

public final class AppOpenAdProvider extends NativePlacement {

    /**
     * Stays null until a load succeeds; show() does nothing while it is null.
     */
    public AppOpenAd ad;

    @Override
    public final Object createContent() {
        return this.ad;
    }

    @Override
    public final void show(FragmentActivity activity) {
        AppOpenAd current = this.ad;
        if (current != null) current.show(activity);
    }

    @Override
    public final void load(CancellableContinuation cont) {
        destroy();

        SessionCoordinator sc = SessionCoordinator.cacheHolder;
        sc.getClass();
        IapSetup.getSessionComponent().getClass();

        // A fixed ad unit id is used when the feature flag is on; otherwise the id comes from the
        // request's group key.
        String adUnit = SessionCoordinator.isFeatureEnabled() ?
                "ca-app-pub-3940256099942544/9257395921" : this.request.buildGroupKey();

        AdRequest request = new AdRequest.Builder().build();
        AppInitializer.helper.getClass();
        Context app = IapSetup.getAppComponent().getApplication();

        AppOpenAd.load(app, adUnit, request, new AppOpenLoadCallback(cont, this));
    }

    public AppOpenAdProvider(AdUnitInfo ami, AdPlacementListener listener2) {
        super(ami, listener2);
    }
}
