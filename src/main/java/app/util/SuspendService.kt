package app.util

import app.ad.model.EventConfig
import app.ad.model.NamedValue
import app.ads3.AdData
import listeners.AdPlacementListener

/**
 * A bidding strategy of an ad request kind: the ad data to compare for it, what is done with a
 * request that found nothing, and the sources it compares (app.bridge.AdPlatform; the list type
 * is shared with SmartAdDao.getEntries, which BiddingBridge serves under the same name).
 */
interface SuspendService {

  suspend fun getAdData(config: EventConfig): AdData

  suspend fun submitRequest(config: EventConfig, listener: AdPlacementListener, request: NamedValue?)

  fun getEntries(): List<*>
}
