package adcallback

import app.ad.model.NamedValue
import listeners.AdPlacementListener

/**
 * An ad listener that ignores every event unless a subclass overrides it, and that is also told
 * when a loaded ad fails to show.
 */
abstract class AdCallbackAdapter : AdPlacementListener() {
    open fun onError(error: NamedValue) {}
}
