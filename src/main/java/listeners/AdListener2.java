package listeners;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;

/**
 * Events of one ad placement: load failure, shown, clicked, impression, dismissed and the
 * placement's flags. The subclasses add the load success of their ad format.
 */
public abstract class AdListener2 {
    /** Set once the placement has reported its dismissal, so it is reported only once. */
    public boolean isDismissed;

    public abstract void onLoadFailed(NamedValue error);

    public abstract void onAdShown(AdUnitInfo info);

    public abstract void onAdClicked(AdUnitInfo info);

    public abstract void onAdImpression(AdUnitInfo info);

    public abstract void onAdDismissed(AdUnitInfo info);

    public abstract void onFlagChanged(String key, boolean value);

    /** The end of a load-and-show run for the placement key: whether an ad was shown. */
    public void onKeyedResult(String key, boolean result) {
    }
}
