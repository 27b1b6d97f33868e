/*
 * Turns the interstitial load result into a single resume of the waiting coroutine, with a
 * FlaggedValue carrying success and the provider.
 */
package ads;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;
import app.bootstrap.CallbackDispatcher;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final CancellableContinuation continuation;

    public final InterstitialAdProvider owner;

    public InterstitialLoadCallback(CancellableContinuation cont, InterstitialAdProvider provider) {
        this.continuation = cont;
        this.owner = provider;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        CancellableContinuation cont = this.continuation;
        // Drops late results once the coroutine is cancelled or already resumed; the base call
        // above still runs first.
        if (!cont.isActive()) return;

        NamedValue r = new NamedValue(String.valueOf(error.getCode()), error.getMessage());
        owner.removeCallback(r);
        cont.resumeWith(new FlaggedValue(false, owner));
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        CancellableContinuation cont = this.continuation;
        if (!cont.isActive()) return;

        InterstitialAdProvider provider = this.owner;
        ad.setOnPaidEventListener(new CallbackDispatcher(provider, 11));
        // Variant 1 makes FullScreenCallback treat the target as InterstitialAdProvider; both
        // listeners are set before the ad is stored in the provider's field.
        ad.setFullScreenContentCallback(new FullScreenCallback(provider, 1));

        provider.ad = ad;
        // register() precedes the resume, so the provider is registered by the time the caller
        // sees success.
        provider.register();
        cont.resumeWith(new FlaggedValue(true, provider));
    }
}
