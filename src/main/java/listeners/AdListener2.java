package listeners;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;

/**
 * Events of one ad placement: load failure, shown, clicked, impression, dismissed and the
 * placement's flags; each does nothing unless a listener overrides it. The subclasses add the load
 * success of their ad format.
 */
public abstract class AdListener2 {
    /** Set once the placement has reported its dismissal, so it is reported only once. */
    public boolean isDismissed;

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
