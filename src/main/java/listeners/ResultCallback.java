package listeners;

import mirevel.BannerPlacement;

/** Listener of a banner ad. */
public abstract class ResultCallback extends AdPlacementListener {
    public abstract void onAdLoaded(BannerPlacement placement);
}
