package app.ads3

/**
 * Only admobList may hold null entries; equality compares all three lists.
 */
data class ComparisonAdData(
    @JvmField val cBiddingList: List<Any>,
    @JvmField val topOnList: List<Any>,
    @JvmField val admobList: List<Any?>
) : AdData()
