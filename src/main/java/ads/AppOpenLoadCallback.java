/*
 * Bridges the app open ad load result back to the suspended coroutine. It resumes the coroutine
 * once with a FlaggedValue whose flag tells success and which carries the owning provider.
 */
package ads;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;
import app.bootstrap.CallbackDispatcher;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlinx.coroutines.CancellableContinuation;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final CancellableContinuation continuation;

    public final AppOpenAdProvider owner;

    public AppOpenLoadCallback(CancellableContinuation cont, AppOpenAdProvider provider) {
        this.continuation = cont;
        this.owner = provider;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        CancellableContinuation cont = this.continuation;
        // Skips results that arrive after the waiting coroutine was cancelled or already resumed.
        if (!cont.isActive()) return;

        NamedValue r = new NamedValue(String.valueOf(error.getCode()), error.getMessage());
        // The error code and message are reported to the provider before the coroutine learns of
        // the failure.
        owner.removeCallback(r);
        cont.resumeWith(new FlaggedValue(false, owner));
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        CancellableContinuation cont = this.continuation;
        if (!cont.isActive()) return;

        AppOpenAdProvider provider = this.owner;
        // Paid and full-screen listeners are set before the ad is stored, with variant 0 routing
        // full-screen events to AppOpenAdProvider.
        ad.setOnPaidEventListener(new CallbackDispatcher(provider, 10));
        ad.setFullScreenContentCallback(new FullScreenCallback(provider, 0));
        provider.ad = ad;
        provider.register();
        cont.resumeWith(new FlaggedValue(true, provider));
    }
}
