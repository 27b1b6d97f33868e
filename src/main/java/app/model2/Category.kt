package app.model2

import com.ixvelio.bloodpressure.health.R

/**
 * How often a medication reminder repeats. value is what a reminder stores; titleId picks the
 * title shown for it.
 */
enum class Category(@JvmField val titleId: Int) {
    DAILY(R.string.repeat_daily),
    EVERY_OTHER_DAY(R.string.repeat_every_other_day),
    WEEKDAYS(R.string.repeat_weekdays),
    WEEKENDS(R.string.repeat_weekends);

    @JvmField
    val id: Int = ordinal

    @JvmField
    val value: Int = ordinal

    companion object {
        /** A new reminder repeats daily. */
        @JvmField
        val DEFAULT = DAILY
    }
}
