/*
 * Turns a PAG interstitial load result into the resumption of a waiting coroutine. A non-null ad
 * is stored on the InterstitialAdLoader and given an InterstitialCallback for later show events.
 * The loader is then registered and the coroutine resumed with a true FlaggedValue. A null ad or
 * an error is reported through removeCallback, and the coroutine is resumed with false. Nothing
 * happens once the continuation is no longer active.
 */
package app.ads2;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;
import app.ads.InterstitialAdLoader;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialLoadListener implements PAGInterstitialAdLoadListener {
    public final CancellableContinuation continuation;
    public final InterstitialAdLoader holder;

    public InterstitialLoadListener(CancellableContinuation cancellableContinuationImpl, InterstitialAdLoader interstitialAdLoader) {
        this.continuation = cancellableContinuationImpl;
        this.holder = interstitialAdLoader;
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd interstitialAd) {
        CancellableContinuation cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl.isActive()) {
            InterstitialAdLoader interstitialAdLoader = this.holder;
            // A load callback that carries a null ad counts as a failure rather than a success.
            if (interstitialAd != null) {
                interstitialAdLoader.ad = interstitialAd;
                // The interaction callback is attached before resuming, so show, click and dismiss
                // events from this ad reach the loader.
                interstitialAd.setAdInteractionCallback(new InterstitialCallback(interstitialAdLoader));
                interstitialAdLoader.register();
                cancellableContinuationImpl.resumeWith(new FlaggedValue(true, interstitialAdLoader));
                return;
            }
            // Code "-99" with a fixed message marks the null-ad case, apart from SDK error codes.
            interstitialAdLoader.removeCallback(new NamedValue("-99", "PAGInterstitialAd is empty"));
            cancellableContinuationImpl.resumeWith(new FlaggedValue(false, interstitialAdLoader));
        }
    }

    @Override
    public final void onError(int i, String str) {
        CancellableContinuation cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl.isActive()) {
            // String.valueOf turns a null message into the text "null", so the NamedValue never
            // holds a null message.
            NamedValue namedValue = new NamedValue(String.valueOf(i), String.valueOf(str));
            InterstitialAdLoader interstitialAdLoader = this.holder;
            interstitialAdLoader.removeCallback(namedValue);
            cancellableContinuationImpl.resumeWith(new FlaggedValue(false, interstitialAdLoader));
        }
    }
}
