package app.model2

/**
 * How often a medication reminder repeats. value is what a reminder stores; titleId picks the
 * title shown for it.
 */
enum class Category {
    DAILY,
    EVERY_OTHER_DAY,
    WEEKDAYS,
    WEEKENDS;

    @JvmField
    val id: Int = ordinal

    @JvmField
    val value: Int = ordinal

    @JvmField
    val titleId: Int = ordinal

    companion object {
        /** A new reminder repeats daily. */
        @JvmField
        val DEFAULT = DAILY
    }
}
