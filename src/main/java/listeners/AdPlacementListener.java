package listeners;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;

/**
 * Events of one ad placement: load failure, shown, clicked, impression, dismissed and the
 * placement's flags; each does nothing unless a listener overrides it. The subclasses add the load
 * success of their ad format. The placement's dispatcher reports request, loaded (a load's error),
 * shown, clicked and dismissed; a listener gets the last four as its load-failure, shown, clicked
 * and dismissed events.
 */
public abstract class AdPlacementListener {
    /** Set once the placement has reported its dismissal, so it is reported only once. */
    public boolean isDismissed;

    public void onRequest(AdUnitInfo info) {
    }

    public void onLoaded(NamedValue error) {
        onLoadFailed(error);
    }

    public void onShown(AdUnitInfo info) {
        onAdShown(info);
    }

    public void onClicked(AdUnitInfo info) {
        onAdClicked(info);
    }

    public void onDismissed(AdUnitInfo info) {
        onAdDismissed(info);
    }

    public void onLoadFailed(NamedValue error) {
    }

    public void onAdShown(AdUnitInfo info) {
    }

    public void onAdClicked(AdUnitInfo info) {
    }

    public void onAdImpression(AdUnitInfo info) {
    }

    public void onAdDismissed(AdUnitInfo info) {
    }

    public void onFlagChanged(String key, boolean value) {
    }

    /** The end of a load-and-show run for the placement key: whether an ad was shown. */
    public void onKeyedResult(String key, boolean result) {
    }
}
