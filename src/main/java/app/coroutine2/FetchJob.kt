/*
 * Passes one ad request (its config, placement callback and named value) to the repository's bid
 * strategy, which must be a SuspendService or the cast throws ClassCastException.
 */
package app.coroutine2

import ad.data.AppDataRepository
import listeners.AdPlacementListener
import app.ad.model.EventConfig
import app.ad.model.NamedValue
import app.util.SuspendService

class FetchJob(
    private val repository: AppDataRepository,
    private val adConfig: EventConfig,
    private val adCallback: AdPlacementListener,
    private val adRequestListener: NamedValue
) {
    suspend fun run() {
        (repository.getBidStrategy() as SuspendService).submitRequest(adConfig, adCallback, adRequestListener)
    }
}
