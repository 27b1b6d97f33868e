package dao

import app.ad.model.TrackingRecord

/** The bidding placements (CBiddingData rows) of an ad source, by format (model). */
internal interface AdPlacementStore {
    fun findPlacement(adSource: String, model: String): TrackingRecord?

    fun getPlacements(adSource: String): List<TrackingRecord>
}
