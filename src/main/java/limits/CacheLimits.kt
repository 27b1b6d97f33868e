package limits

/** How many video files each cache directory keeps before it is trimmed. */
object CacheLimits {
    const val REWARD_FULL = 10
    const val SPLASH = 10
    const val BRAND = 10
    const val DEFAULT = 10
}
