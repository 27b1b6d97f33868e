package bidding

/**
 * A bid received for an ad unit: where it comes from ([info]), the bid payload, until when it
 * holds, and the price estimated on the device when the network gives none (-1 when unknown).
 */
class BidResponse(val info: BidInfo, private val payload: String?, val expiresAt: Long) {
    @Volatile
    var cached = false

    @Volatile
    var estimatedPrice = -1.0

    fun payload(): String? = payload

    fun isValid(): Boolean = System.currentTimeMillis() < expiresAt

    /** The network a bid comes from and the device model it was made for. */
    class BidInfo(val network: String, val model: String) {
        override fun toString(): String = "BidInfo(network=$network, model=$model)"
    }
}
