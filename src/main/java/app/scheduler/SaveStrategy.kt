package app.scheduler

import app.ad.model.TrackingRecord

/**
 * How a bidding ad unit's load is run: the c_bidding units take one strategy (their bid request),
 * every other unit the default one (its ad).
 */
interface SaveStrategy {
    /** Loads the ad unit of [record] (a CBiddingData row); returns once the load has settled. */
    suspend fun load(record: TrackingRecord)
}
