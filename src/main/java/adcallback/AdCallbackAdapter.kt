package adcallback

import app.ad.model.AdUnitInfo
import app.ad.model.NamedValue
import listeners.AdListener2

/**
 * An ad listener that ignores every event unless a subclass overrides it, and that is also told
 * when a loaded ad fails to show.
 */
abstract class AdCallbackAdapter : AdListener2() {
    override fun onLoadFailed(error: NamedValue) {}

    override fun onAdImpression(adUnitInfo: AdUnitInfo) {}

    override fun onAdShown(adUnitInfo: AdUnitInfo) {}

    override fun onAdClicked(adUnitInfo: AdUnitInfo) {}

    override fun onAdDismissed(adUnitInfo: AdUnitInfo) {}

    override fun onFlagChanged(key: String, value: Boolean) {}

    open fun onError(error: NamedValue) {}
}
