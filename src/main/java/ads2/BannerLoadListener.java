/*
 * Connects Audience Network banner callbacks to the coroutine waiting in BannerAdLoader.bindView.
 * Each load outcome resumes the continuation once with a FlaggedValue that pairs a success flag
 * with the owning loader. Before that, success calls register on the loader, and failure passes an
 * error code and message to removeCallback. Clicks go to the owner's prepare, and impression
 * logging does nothing.
 */
package ads2;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import kotlinx.coroutines.CancellableContinuation;

public final class BannerLoadListener implements AdListener {
    public final CancellableContinuation resumer;
    public final BannerAdLoader owner;

    public BannerLoadListener(CancellableContinuation cancellableContinuationImpl, BannerAdLoader bannerAdLoader) {
        this.resumer = cancellableContinuationImpl;
        this.owner = bannerAdLoader;
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        CancellableContinuation cancellableContinuationImpl = this.resumer;
        // Returns early once the waiting coroutine has been cancelled or already resumed, so a
        // late callback neither registers nor resumes.
        if (!cancellableContinuationImpl.isActive()) return;

        BannerAdLoader bannerAdLoader = this.owner;
        bannerAdLoader.register();

        FlaggedValue result = new FlaggedValue(true, bannerAdLoader);

        cancellableContinuationImpl.resumeWith(result);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.prepare();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        CancellableContinuation cancellableContinuationImpl = this.resumer;
        if (!cancellableContinuationImpl.isActive()) return;

        // String.valueOf turns a null adError into the text "null" for both code and message; an
        // error code of 1001 becomes "1001".
        NamedValue errorInfo = new NamedValue(String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null), String.valueOf(adError != null ? adError.getErrorMessage() : null));
        BannerAdLoader bannerAdLoader = this.owner;
        bannerAdLoader.removeCallback(errorInfo);
        FlaggedValue result = new FlaggedValue(false, bannerAdLoader);
        cancellableContinuationImpl.resumeWith(result);
    }
}
