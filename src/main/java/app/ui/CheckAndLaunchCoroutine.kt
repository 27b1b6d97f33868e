/*
 * Suspend function, run with a coroutine scope, that decides whether the ad placement may be shown
 * now. When AdManager allows it, it marks the placement as showing, logs an event and shows it on
 * the given activity with a callback bound to the host DetailFragment. Otherwise it clears the
 * placement's showing flag.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.analytics.EventLogger
import app.analytics.LogChannel
import app.analytics.LogPriority
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import app.ui.TaskDispatcher as AdShowCallback

class CheckAndLaunchCoroutine(private val activity: FragmentActivity, private val host: DetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val placeId = StringDecoder.decode("")
        val shouldFetch = AdManager.getInstance().canShow(placeId)
        if (shouldFetch) {
            AdManager.getInstance().setShowing(placeId, true)
            EventLogger.logEvent(
                StringDecoder.decode(""),
                null,
                LogChannel.MAIN,
                LogPriority.NORMAL
            )
            AdManager.getInstance().show(
                activity, placeId,
                AdShowCallback(host, placeId, 0))
        } else {
            AdManager.getInstance().setShowing(placeId, false)
        }
    }
}
