package app.ad.model

/**
 * An ad request's kind (action, activity, target, result), format (banner, interstitial, native),
 * the screen edge a placement sits on (top, right, bottom) and the region rule (excluded,
 * unrestricted). key is the lower-case name, code the number stored with an ad unit.
 */
enum class EventConfig {
    ACTION,
    ACTIVITY,
    TARGET,
    RESULT,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    TOP,
    RIGHT,
    BOTTOM,
    EXCLUDED,
    UNRESTRICTED;

    @JvmField
    val key: String = name.lowercase()

    @JvmField
    val code: Int = ordinal

    val placementId: String
        get() = key
}
