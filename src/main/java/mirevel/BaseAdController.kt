/*
 * Adds suspending load and guarded show on top of BasePlacement; subclasses provide the actual
 * load and show. awaitLoad suspends until load resumes the given continuation, and showWhenReady
 * shows only while the placement is fresh.
 */
package mirevel

import listeners.AdPlacementListener
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdUnitInfo
import app.ad.model.FlaggedValue
import app.ad.model.NamedValue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.strings.StringDecoder

abstract class BaseAdController(adUnitInfo: AdUnitInfo, listener: AdPlacementListener?) : BasePlacement(adUnitInfo, listener) {

    /**
     * The caller stays suspended until the subclass resumes the continuation, and cancelling the
     * caller cancels the continuation handed to load.
     */
    suspend fun awaitLoad() = suspendCancellableCoroutine<FlaggedValue> { cancellableContinuation ->
        load(cancellableContinuation)
    }

    fun showWhenReady(activity: FragmentActivity) {
        // A placement that is not fresh is not shown; addCallback receives a NamedValue instead.
        if (!isFresh()) {
            addCallback(
                NamedValue(StringDecoder.decode(""), StringDecoder.decode("")),
            )
            return
        }
        // attached is set before show runs, so the placement already counts as attached during
        // show.
        attached = true
        show(activity)
    }

    abstract fun show(activity: FragmentActivity)
    abstract fun load(cancellableContinuation: CancellableContinuation<FlaggedValue>)
}
