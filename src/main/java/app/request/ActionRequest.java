package app.request;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;
import tracking.EventInfo;

/**
 * What a screen does with the native ad of its container: show the loaded ad (onAdLoaded), log
 * its impression (logImpression) and hide the container when the ad goes away
 * (onVisibilityChanged with false).
 */
public abstract class ActionRequest extends listeners.ActionRequest {

    public abstract void logImpression(EventInfo eventInfo);

    /** Told whether the placement key still has an ad to show. */
    public void onVisibilityChanged(String key, boolean visible) {
    }

    @Override // listeners.AdPlacementListener
    public void onAdImpression(AdUnitInfo info) {
        logImpression(info);
    }

    @Override // listeners.AdPlacementListener
    public void onAdDismissed(AdUnitInfo info) {
        onVisibilityChanged(info.getShortKey(), false);
    }

    @Override // listeners.AdPlacementListener
    public void onFlagChanged(String key, boolean value) {
        onVisibilityChanged(key, value);
    }
}
