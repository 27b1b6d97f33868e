package app.ad.model

/**
 * An ad request's kind (action, activity, target, result), format (banner, interstitial, native),
 * the region rule (excluded, unrestricted); TOP, RIGHT and BOTTOM name the request kinds by the
 * win record's switches (top, right, bottom). key is the lower-case name, code the number stored with an ad unit.
 */
enum class EventConfig {
    ACTION,
    ACTIVITY,
    TARGET,
    RESULT,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    EXCLUDED,
    UNRESTRICTED;

    @JvmField
    val key: String = name.lowercase()

    @JvmField
    val code: Int = ordinal

    val placementId: String
        get() = key

    companion object {
        /** The request kinds under the names of the win record's switches that turn bidding on for them. */
        @JvmField
        val TOP = ACTION

        @JvmField
        val RIGHT = ACTIVITY

        @JvmField
        val BOTTOM = TARGET
    }
}
