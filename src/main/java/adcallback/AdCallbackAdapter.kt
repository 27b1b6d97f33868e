package adcallback

import app.ad.model.NamedValue
import listeners.AdListener2

/**
 * An ad listener that ignores every event unless a subclass overrides it, and that is also told
 * when a loaded ad fails to show.
 */
abstract class AdCallbackAdapter : AdListener2() {
    open fun onError(error: NamedValue) {}
}
