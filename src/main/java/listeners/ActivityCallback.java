package listeners;

import app.ad.model.NamedValue;
import mirevel.InterstitialPlacement;

/** Listener of an interstitial ad, which can also fail when it is to be shown. */
public abstract class ActivityCallback extends AdPlacementListener {
    public abstract void onAdLoaded(InterstitialPlacement placement);

    public abstract void onAdFailedToShow(NamedValue error);
}
