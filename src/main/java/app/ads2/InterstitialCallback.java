/*
 * Forwards interaction events from a shown PAG interstitial to its InterstitialAdLoader. A click
 * calls prepare(), a dismissal calls show(), a successful show calls load(), and a failed show
 * reports a NamedValue built from the error model through addCallback. Each handler runs the
 * superclass implementation before notifying the loader.
 */
package app.ads2;

import app.ad.model.NamedValue;
import app.ads.InterstitialAdLoader;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public final class InterstitialCallback extends PAGInterstitialAdInteractionCallback {
    public final InterstitialAdLoader owner;

    public InterstitialCallback(InterstitialAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.owner.prepare();
    }

    @Override
    public final void onAdDismissed() {
        super.onAdDismissed();
        this.owner.show();
    }

    @Override
    public final void onAdShowFailed(PAGErrorModel errorModel) {
        super.onAdShowFailed(errorModel);
        // The numeric error code is stringified, so code 3 becomes the key "3".
        this.owner.addCallback(new NamedValue(String.valueOf(errorModel.getErrorCode()), errorModel.getErrorMessage()));
    }

    @Override
    public final void onAdShowed() {
        super.onAdShowed();
        this.owner.load();
    }
}
