package app.callback;

import app.ad.model.AdUnitInfo;
import mirevel.BannerPlacement;

/**
 * What a screen does with the banner of its lifecycle-bound ad session: bindCallback gets the
 * loaded banner to attach, bindState gets the ad unit the session is about to serve.
 */
public abstract class ResultCallback {

    public abstract void bindCallback(BannerPlacement bannerPlacement);

    public abstract void bindState(AdUnitInfo adUnitInfo);
}
