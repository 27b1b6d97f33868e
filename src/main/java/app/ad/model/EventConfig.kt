package app.ad.model

/**
 * An ad request's kind (action, activity, target, result), format (banner, interstitial, native)
 * and the region rule (excluded, unrestricted). TOP, RIGHT and BOTTOM name the request kinds by
 * the win record's switches (top, right, bottom) that turn bidding on for them. name is the
 * constant's name (a field, as the Java wrappers read it), key the lower-case name, code the model
 * name stored with an ad unit.
 */
class EventConfig private constructor(@JvmField val name: String) {

    @JvmField
    val key: String = name.lowercase()

    @JvmField
    val code: String = key

    val placementId: String
        get() = key

    override fun toString(): String = name

    companion object {
        @JvmField
        val ACTION = EventConfig("ACTION")

        @JvmField
        val ACTIVITY = EventConfig("ACTIVITY")

        @JvmField
        val TARGET = EventConfig("TARGET")

        @JvmField
        val RESULT = EventConfig("RESULT")

        @JvmField
        val BANNER = EventConfig("BANNER")

        @JvmField
        val INTERSTITIAL = EventConfig("INTERSTITIAL")

        @JvmField
        val NATIVE = EventConfig("NATIVE")

        @JvmField
        val EXCLUDED = EventConfig("EXCLUDED")

        @JvmField
        val UNRESTRICTED = EventConfig("UNRESTRICTED")

        @JvmField
        val TOP = ACTION

        @JvmField
        val RIGHT = ACTIVITY

        @JvmField
        val BOTTOM = TARGET
    }
}
