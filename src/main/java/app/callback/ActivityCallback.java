package app.callback;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;
import mirevel.InterstitialPlacement;

/**
 * What a screen does around an interstitial shown in it: keep the loaded placement, clear its ad
 * views when the unit is dismissed, go on with the screen's flow once the unit is done (shown or
 * failed), and react to a value the closed unit reports, a click, or the start of a request.
 * The interstitial listener (listeners.ActivityCallback) told in the screen's terms.
 */
public abstract class ActivityCallback extends listeners.ActivityCallback {

    public abstract void onPlacementLoaded(InterstitialPlacement placement);

    public abstract void onUnitCompleted(AdUnitInfo info);

    public void onUnitDismissed(AdUnitInfo info) {
    }

    public void onValueUpdated(NamedValue value) {
    }

    /** The unit is being requested; showLoading tells whether the screen shows its loading state meanwhile. */
    public void onAdRequested(String adKey, boolean showLoading) {
    }

    @Override // listeners.ActivityCallback
    public final void onAdLoaded(InterstitialPlacement placement) {
        onPlacementLoaded(placement);
    }

    @Override // listeners.ActivityCallback
    public void onAdFailedToShow(NamedValue error) {
        onValueUpdated(error);
    }

    @Override // listeners.AdPlacementListener
    public void onAdDismissed(AdUnitInfo info) {
        onUnitDismissed(info);
        onUnitCompleted(info);
    }

    @Override // listeners.AdPlacementListener
    public void onFlagChanged(String key, boolean value) {
        onAdRequested(key, value);
    }
}
