/*
 * Abstract rewarded placement: subclasses decide whether the ad can show in a holder, then show it
 * through a coroutine continuation.
 */
package mirevel;

import app.ad.model.AdUnitInfo;
import app.ad.model.AdViewHolder;

import kotlinx.coroutines.CancellableContinuation;

import listeners.AdPlacementListener;

public abstract class RewardedPlacement extends BasePlacement {
    public RewardedPlacement(AdUnitInfo request, AdPlacementListener listener) {
        super(request, listener);
    }

    public abstract boolean canShow(AdViewHolder holder);

    public abstract void showOn(CancellableContinuation activity);
}
