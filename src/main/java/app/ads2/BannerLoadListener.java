/*
 * Turns a PAG banner load result into the resumption of a waiting coroutine. On success it wires
 * the banner into its BannerAdLoader and resumes with a true FlaggedValue. On error it reports the
 * code and message and resumes with a false one. Both paths first check isActive, so a cancelled
 * or already resumed continuation is left untouched and the loader is not modified.
 */
package app.ads2;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;
import app.ads.BannerAdLoader;
import app.adapter.Dispatcher;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import kotlinx.coroutines.CancellableContinuation;

public final class BannerLoadListener implements PAGBannerAdLoadListener {
    public final CancellableContinuation continuation;
    public final BannerAdLoader holder;

    public BannerLoadListener(CancellableContinuation cancellableContinuationImpl, BannerAdLoader bannerAdLoader) {
        this.continuation = cancellableContinuationImpl;
        this.holder = bannerAdLoader;
    }

    @Override
    public final void onAdLoaded(PAGBannerAd bannerAd) {
        CancellableContinuation cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl.isActive()) {
            BannerAdLoader bannerAdLoader = this.holder;
            bannerAd.setAdInteractionListener(new Dispatcher(bannerAdLoader, 10));
            // The banner view is stored and register() is called before resuming, so the caller
            // gets back a loader that already holds the view.
            bannerAdLoader.view = bannerAd.getBannerView();
            bannerAdLoader.register();
            cancellableContinuationImpl.resumeWith(new FlaggedValue(true, bannerAdLoader));
        }
    }

    @Override
    public final void onError(int i, String str) {
        CancellableContinuation cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl.isActive()) {
            // The integer error code becomes the string key, for example 40001 gives "40001"; the
            // message is passed as received, null included.
            NamedValue namedValue = new NamedValue(String.valueOf(i), str);
            BannerAdLoader bannerAdLoader = this.holder;
            bannerAdLoader.removeCallback(namedValue);
            cancellableContinuationImpl.resumeWith(new FlaggedValue(false, bannerAdLoader));
        }
    }
}
