package remote

import config.ConfigHolder

/** The parsed remote configuration blocks: ad settings and bidding placements, once fetched. */
class RemoteConfigs {
    @Volatile
    var adConfig: ConfigHolder? = null

    @Volatile
    var biddingConfig: ConfigHolder? = null

    companion object {
        @JvmField
        val instance: Lazy<RemoteConfigs> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RemoteConfigs() }
    }
}
