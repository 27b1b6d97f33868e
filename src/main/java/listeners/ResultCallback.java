package listeners;

import mirevel.BannerPlacement;

/** Listener of a banner ad. */
public abstract class ResultCallback extends AdListener2 {
    public abstract void onAdLoaded(BannerPlacement placement);
}
