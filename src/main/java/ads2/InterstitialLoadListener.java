/*
 * Receives Audience Network interstitial callbacks for an InterstitialAdLoader and turns the load
 * outcome into a single resume of the waiting continuation. The resume carries a FlaggedValue
 * holding a success flag and the loader. A successful load calls register on the loader first, and
 * an error first passes its code and message to removeCallback. Display, dismissal and click
 * events go to the loader's no-argument load, show and prepare methods, and none of these touch
 * the continuation.
 */
package ads2;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialLoadListener implements InterstitialAdListener {
    public final CancellableContinuation resumer;
    public final InterstitialAdLoader owner;

    public InterstitialLoadListener(CancellableContinuation cancellableContinuationImpl, InterstitialAdLoader interstitialAdLoader) {
        this.resumer = cancellableContinuationImpl;
        this.owner = interstitialAdLoader;
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        this.owner.show();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        this.owner.load();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.prepare();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        CancellableContinuation cancellableContinuationImpl = this.resumer;
        // Callbacks that arrive after cancellation or an earlier resume are dropped without
        // registering.
        if (!cancellableContinuationImpl.isActive()) return;

        InterstitialAdLoader interstitialAdLoader = this.owner;
        interstitialAdLoader.register();

        cancellableContinuationImpl.resumeWith(new FlaggedValue(true, interstitialAdLoader));
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        CancellableContinuation cancellableContinuationImpl = this.resumer;
        if (!cancellableContinuationImpl.isActive()) return;

        // With a null adError, both fields become the text "null".
        NamedValue errorInfo = new NamedValue(String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null), String.valueOf(adError != null ? adError.getErrorMessage() : null));
        InterstitialAdLoader interstitialAdLoader = this.owner;
        interstitialAdLoader.removeCallback(errorInfo);

        cancellableContinuationImpl.resumeWith(new FlaggedValue(false, interstitialAdLoader));
    }
}
