package ad

/** The ad formats bids are made for; key is the lower-case name the placements are stored under. */
enum class AdFormat {
    INTERSTITIAL,
    REWARDED,
    NATIVE;

    val key: String = name.lowercase()
}
