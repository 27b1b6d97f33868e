package app.ads3

/**
 * The cached bids of each source, as the bid cache hands them on; equality compares all three lists.
 */
data class ComparisonAdData(
    @JvmField val cBiddingList: List<Any?>,
    @JvmField val topOnList: List<Any?>,
    @JvmField val admobList: List<Any?>
) : AdData()
