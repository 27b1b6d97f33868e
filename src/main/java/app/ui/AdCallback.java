package app.ui;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;
import mirevel.RewardedPlacement;

/**
 * A page's native-ad listener told in its own terms: the placement loaded (with its unit's key),
 * clicked, closed, and a failure or flag of the placement (by its key). onAdDisabled is the page's
 * answer to ads being off for the user.
 */
public abstract class AdCallback extends listeners.ActionRequest {

    public abstract void onAdClicked();

    public abstract void onAdCallback(String tag);

    public abstract void onAdClosed(String placementId);

    public abstract void onAdDisabled(boolean hasUserPremium);

    public abstract void onAdLoaded(String placementId, Object placementAd);

    @Override // listeners.ActionRequest
    public final void onAdLoaded(RewardedPlacement placement) {
        onAdLoaded(placement.request.getShortKey(), placement);
    }

    @Override // listeners.AdPlacementListener
    public void onLoadFailed(NamedValue error) {
        onAdCallback(error.key);
    }

    @Override // listeners.AdPlacementListener
    public void onAdShown(AdUnitInfo info) {
    }

    @Override // listeners.AdPlacementListener
    public void onAdClicked(AdUnitInfo info) {
        onAdClicked();
    }

    @Override // listeners.AdPlacementListener
    public void onAdImpression(AdUnitInfo info) {
    }

    @Override // listeners.AdPlacementListener
    public void onAdDismissed(AdUnitInfo info) {
        onAdClosed(info.getShortKey());
    }

    @Override // listeners.AdPlacementListener
    public void onFlagChanged(String key, boolean value) {
        onAdCallback(key);
    }
}
