package com.bumptech.glide

import app.ad.model.AdUnitInfo
import app.ad.model.ImpressionRecord
import app.bridge.AdBridge
import app.bridge.AdPlatform

/**
 * The session's ad adapters by platform key: AppInitializer fills [registry] at start; EE finds
 * the adapter that serves an ad unit (by the unit's base key), eee the one of a bid's platform.
 */
class ccc_2(@JvmField val kind: Int) {
    @JvmField
    val registry = HashMap<String, AdBridge>()

    fun EE(config: AdUnitInfo): AdBridge? = registry[config.baseKey]

    fun eee(bid: ImpressionRecord): AdBridge? {
        val platform = AdPlatform.all.firstOrNull { it.name == bid.networkName } ?: return null
        return registry[platform.key]
    }
}
