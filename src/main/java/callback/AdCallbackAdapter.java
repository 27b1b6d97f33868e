package callback;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;

/**
 * Callback of an ad loaded and shown in one go (the opening ad of the splash): told when the unit
 * is loaded and when it is closed. It is the placement's ad listener: the ad shown counts as
 * loaded, and a dismissal or a failure to show closes it, so the screen goes on.
 */
public abstract class AdCallbackAdapter extends adcallback.AdCallbackAdapter {

    public abstract void onAdLoaded(AdUnitInfo adUnitInfo);

    public abstract void onAdClosed(NamedValue namedValue);

    @Override
    public void onAdShown(AdUnitInfo adUnitInfo) {
        onAdLoaded(adUnitInfo);
    }

    @Override
    public void onAdDismissed(AdUnitInfo adUnitInfo) {
        onAdClosed(null);
    }

    @Override
    public void onError(NamedValue error) {
        onAdClosed(error);
    }
}
