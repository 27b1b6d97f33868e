package bidding

import ad.AdError
import ad.AdFormat
import ad.data.AppDataRepository
import kotlinx.coroutines.CoroutineScope
import listener.BiddingListener
import kotlin.coroutines.Continuation

/** Tells [listener], on the repository's scope, that no ad of [format] could be had. */
class BidFailureBlock(
    val repository: AppDataRepository,
    val format: AdFormat,
    val listener: BiddingListener,
    val error: AdError,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listener.onFailed(error)
    }
}
