package app.callbacks;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;
import mirevel.BannerPlacement;

/**
 * What a screen does with the banner of its header: attach the loaded banner (onBannerLoaded), and
 * put the header back in its no-banner state when the banner's unit is gone (onAdFailed).
 */
public abstract class ResultCallback extends listeners.ResultCallback {

    public abstract void onBannerLoaded(BannerPlacement placement);

    public abstract void onAdFailed(AdUnitInfo info);

    @Override // listeners.ResultCallback
    public final void onAdLoaded(BannerPlacement placement) {
        onBannerLoaded(placement);
    }

    @Override // listeners.AdPlacementListener
    public void onAdDismissed(AdUnitInfo info) {
        onAdFailed(info);
    }
}
