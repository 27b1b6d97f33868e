package listeners;

import mirevel.RewardedPlacement;

/** Listener of a rewarded ad. */
public abstract class ActionRequest extends AdListener2 {
    public abstract void onAdLoaded(RewardedPlacement placement);
}
