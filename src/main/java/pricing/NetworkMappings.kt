package pricing

import network.AdNetwork

/** Per ad network (by ordinal), whether bids are price-estimated on the device (1) or not. */
object NetworkMappings {
    @JvmField
    val estimatorSwitch: IntArray = IntArray(AdNetwork.values().size).also {
        it[AdNetwork.ADMOB.ordinal] = 1
    }
}
