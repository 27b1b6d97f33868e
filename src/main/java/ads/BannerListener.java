/*
 * Routes AdMob listener events for two placement types chosen by kind: 0 casts the owner to
 * NativeAdLoader, and any other value casts it to BannerAdProvider, which passes 1. Load results
 * resume the waiting continuation once with a FlaggedValue holding the success flag and the owner.
 * Clicks forward to prepare() for both types, while a close reaches the owner's show() only for
 * kind 0.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlinx.coroutines.CancellableContinuation;

import mirevel.BasePlacement;
import app.ad.model.FlaggedValue;
import app.ad.model.NamedValue;

public final class BannerListener extends AdListener {

    public final CancellableContinuation continuation;

    public final BasePlacement owner;

    /**
     * 0 for a NativeAdLoader owner, any other value for a BannerAdProvider owner; a mismatch fails
     * with ClassCastException on the first cast.
     */
    public final int kind;

    public BannerListener(BasePlacement placement, CancellableContinuation cont, int kind) {
        this.kind = kind;
        this.owner = placement;
        this.continuation = cont;
    }

    private final void noOpImpression() {}

    private final void noOpOpened() {}

    private final void noOpClosed() {}

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                ((NativeAdLoader) owner).prepare();
                return;
            default:
                ((BannerAdProvider) owner).prepare();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
                super.onAdClosed();
                ((NativeAdLoader) owner).show();
                return;
            default:
                // Closing a banner has no handler; only kind 0 forwards the close to its owner.
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                super.onAdFailedToLoad(error);
                CancellableContinuation cont = this.continuation;
                // Returns without side effects when the coroutine was cancelled or already
                // resumed, so the failure is neither reported nor delivered twice.
                if (!cont.isActive()) return;

                NamedValue val = new NamedValue(String.valueOf(error.getCode()), error.getMessage());
                NativeAdLoader loader = (NativeAdLoader) owner;
                loader.removeCallback(val);
                cont.resumeWith(new FlaggedValue(false, loader));
                return;

            default:
                // Reuses the variable declared in case 0, since the cases of a switch share one
                // scope.
                cont = this.continuation;
                if (!cont.isActive()) return;

                val = new NamedValue(String.valueOf(error.getCode()), error.getMessage());
                BannerAdProvider provider = (BannerAdProvider) owner;
                provider.removeCallback(val);
                cont.resumeWith(new FlaggedValue(false, provider));
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            // Banner impressions skip the base AdListener call; every other kind passes through to
            // it.
            case 1:
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                super.onAdLoaded();
                CancellableContinuation cont = this.continuation;
                if (!cont.isActive()) return;

                NativeAdLoader loader = (NativeAdLoader) owner;
                // register() runs before the coroutine resumes, so the owner is registered by the
                // time the caller sees success.
                loader.register();
                cont.resumeWith(new FlaggedValue(true, loader));
                return;

            default:
                cont = this.continuation;
                if (!cont.isActive()) return;

                BannerAdProvider provider = (BannerAdProvider) owner;
                provider.register();
                cont.resumeWith(new FlaggedValue(true, provider));
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.kind) {
            case 1:
                break;
            default:
                super.onAdOpened();
                break;
        }
    }
}
