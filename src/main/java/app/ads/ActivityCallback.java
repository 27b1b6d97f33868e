package app.ads;

import app.ad.model.AdUnitInfo;
import mirevel.InterstitialPlacement;

/**
 * A timed page's interstitial listener in its own terms: the placement loaded (onLoaded), the
 * unit was closed (onDismissed with its key) and the unit is done, shown or not, so the page goes
 * on (onLoadFailed).
 */
public abstract class ActivityCallback extends app.callback.ActivityCallback {

    public abstract void onLoaded(InterstitialPlacement placement);

    public abstract void onLoadFailed(AdUnitInfo info);

    /** The unit of key was closed; shown tells whether it was on screen. */
    public void onDismissed(String key, boolean shown) {
    }

    @Override // app.callback.ActivityCallback
    public final void onPlacementLoaded(InterstitialPlacement placement) {
        onLoaded(placement);
    }

    @Override // app.callback.ActivityCallback
    public final void onUnitCompleted(AdUnitInfo info) {
        onLoadFailed(info);
    }

    @Override // app.callback.ActivityCallback
    public void onUnitDismissed(AdUnitInfo info) {
        onDismissed(info.getShortKey(), true);
    }
}
