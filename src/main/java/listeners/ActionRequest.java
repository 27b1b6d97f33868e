package listeners;

import mirevel.RewardedPlacement;

/** Listener of a rewarded ad. */
public abstract class ActionRequest extends AdPlacementListener {
    public abstract void onAdLoaded(RewardedPlacement placement);
}
