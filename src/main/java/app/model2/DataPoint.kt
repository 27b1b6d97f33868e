package app.model2

import app.binding2.AppContextHolder
import com.ixvelio.bloodpressure.health.R

/**
 * The ranges the blood-pressure summary can be shown for (the chips above the summary). The
 * summary query switches on the ordinal: 0 the last 24 hours, 1 the average of all readings,
 * 2 the latest reading, 3 the highest, 4 the lowest.
 */
enum class DataPoint(private val titleRes: Int) {
    LAST_DAY(R.string.range_last_day),
    AVERAGE(R.string.range_average),
    LATEST(R.string.range_latest),
    HIGHEST(R.string.range_highest),
    LOWEST(R.string.range_lowest);

    fun getTitle(): String = AppContextHolder.getString(titleRes)

    companion object {
        @JvmField
        val DEFAULT = LATEST
    }
}
