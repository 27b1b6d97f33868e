package model

import app.binding2.AppContextHolder
import com.ixvelio.bloodpressure.health.R

/**
 * Whether a day's total reached its target. The charts colour and split their bars by it; the order
 * is the one the chart builders switch on (ordinal 0 below, 1 reached).
 */
enum class Period(private val labelRes: Int) {
    BELOW_TARGET(R.string.period_below_target),
    TARGET_REACHED(R.string.period_target_reached);

    fun label(): String = AppContextHolder.getString(labelRes)
}
