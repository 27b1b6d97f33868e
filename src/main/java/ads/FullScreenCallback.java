/*
 * Forwards full-screen content events of a loaded ad to its owning provider, choosing the cast by
 * variant: 0 for AppOpenAdProvider, anything else for InterstitialAdProvider. Each event calls the
 * base callback first and then one owner method. A click calls prepare(), a dismiss calls show(),
 * a show calls load(), and a show failure calls addCallback() with the error.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ad.model.NamedValue;
import mirevel.BaseAdController;

public final class FullScreenCallback extends FullScreenContentCallback {

    /**
     * Set to 0 by AppOpenLoadCallback and to 1 by InterstitialLoadCallback; it must match the
     * target's class or the cast throws ClassCastException.
     */
    public final int variant;

    public final BaseAdController target;

    public FullScreenCallback(BaseAdController controller, int variant) {
        this.variant = variant;
        this.target = controller;
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                super.onAdClicked();
                ((AppOpenAdProvider) target).prepare();
                return;
            default:
                super.onAdClicked();
                ((InterstitialAdProvider) target).prepare();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                super.onAdDismissedFullScreenContent();
                ((AppOpenAdProvider) target).show();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                ((InterstitialAdProvider) target).show();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.variant) {
            case 0:
                super.onAdFailedToShowFullScreenContent(error);
                // The numeric error code is turned into a string so it can be paired with the
                // message in a NamedValue.
                NamedValue val = new NamedValue(String.valueOf(error.getCode()), error.getMessage());
                ((AppOpenAdProvider) target).addCallback(val);
                return;
            default:
                super.onAdFailedToShowFullScreenContent(error);
                val = new NamedValue(String.valueOf(error.getCode()), error.getMessage());
                ((InterstitialAdProvider) target).addCallback(val);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0:
                super.onAdShowedFullScreenContent();
                ((AppOpenAdProvider) target).load();
                return;
            default:
                super.onAdShowedFullScreenContent();
                ((InterstitialAdProvider) target).load();
                return;
        }
    }
}
