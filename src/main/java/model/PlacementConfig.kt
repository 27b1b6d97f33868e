package model

/** A placement's frequency cap: at most [maxCount] ads of [adType] from [network] for [placementId]. */
class PlacementConfig(val network: String, val placementId: String, val adType: String, val maxCount: Int)
