package app.ads2;

import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;
import app.ads.BannerAdLoader;
import app.adapter.Dispatcher;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class BannerLoadListener implements PAGBannerAdLoadListener {
    public final CancellableContinuationImpl continuation;
    public final BannerAdLoader holder;

    public BannerLoadListener(CancellableContinuationImpl cancellableContinuationImpl, BannerAdLoader bannerAdLoader) {
        this.continuation = cancellableContinuationImpl;
        this.holder = bannerAdLoader;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGBannerAd bannerAd = (PAGBannerAd) obj;
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        // Only an active continuation is resumed. Callbacks that arrive after cancellation are
        // dropped without notifying the loader.
        if (cancellableContinuationImpl.isActive()) {
            BannerAdLoader bannerAdLoader = this.holder;
            // The listener and view are set before notifyLoaded and resume, so the loader's view
            // is ready when the caller continues.
            bannerAd.setAdInteractionListener(new Dispatcher(bannerAdLoader, 10));
            bannerAdLoader.view = bannerAd.getBannerView();
            bannerAdLoader.notifyLoaded();
            cancellableContinuationImpl.resumeWith(Result.constructor_impl(new FlaggedValue(true, bannerAdLoader)));
        }
    }

    @Override
    public final void onError(int i, String str) {
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl.isActive()) {
            // Unlike the other load listeners, a null message is passed through as null rather
            // than as "null".
            NamedValue namedValue = new NamedValue(String.valueOf(i), str);
            BannerAdLoader bannerAdLoader = this.holder;
            bannerAdLoader.notifyLoadFailed(namedValue);
            cancellableContinuationImpl.resumeWith(Result.constructor_impl(new FlaggedValue(false, bannerAdLoader)));
        }
    }
}
