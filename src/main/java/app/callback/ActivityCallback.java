package app.callback;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;
import mirevel.InterstitialPlacement;

/**
 * What a screen does around an interstitial shown in it: keep the loaded placement, clear its ad
 * views when the unit is dismissed, go on with the screen's flow once the unit is done (shown or
 * failed), and react to a value the closed unit reports, a click, or the start of a request.
 */
public abstract class ActivityCallback {

    public abstract void onPlacementLoaded(InterstitialPlacement placement);

    public abstract void onUnitCompleted(AdUnitInfo info);

    public void onUnitDismissed(AdUnitInfo info) {
    }

    public void onValueUpdated(NamedValue value) {
    }

    public void onAdClicked(AdUnitInfo info) {
    }

    /** The unit is being requested; showLoading tells whether the screen shows its loading state meanwhile. */
    public void onAdRequested(String adKey, boolean showLoading) {
    }
}
