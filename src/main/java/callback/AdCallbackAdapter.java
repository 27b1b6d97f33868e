package callback;

import app.ad.model.AdUnitInfo;
import app.ad.model.NamedValue;

/**
 * Callback of an ad loaded and shown in one go (the opening ad of the splash): told when the unit
 * is loaded and when it is closed.
 */
public abstract class AdCallbackAdapter {

    public abstract void onAdLoaded(AdUnitInfo adUnitInfo);

    public abstract void onAdClosed(NamedValue namedValue);
}
