package network

/** The ad networks a bid can come from, by the key the bid carries. */
enum class AdNetwork(val key: String) {
    ADMOB("admob"),
    META("meta"),
    PANGLE("pangle"),
    APPLOVIN("applovin");

    companion object {
        @JvmField
        val ALL: Array<AdNetwork> = values()
    }
}
