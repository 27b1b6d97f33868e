package app.viewmodel

import app.binding2.AppContextHolder
import com.ixvelio.bloodpressure.health.R
import model.Period

/** Text of a period for the chart tooltips and legends: the target was reached or not. */
fun Period.label(): String = AppContextHolder.getString(
    when (this) {
        Period.BELOW_TARGET -> R.string.period_below_target
        Period.TARGET_REACHED -> R.string.period_target_reached
    }
)

/** The legend dot of a period, in the colour its pie slice has. */
fun Period.resId(): Int = when (this) {
    Period.BELOW_TARGET -> R.drawable.period_below_target
    Period.TARGET_REACHED -> R.drawable.period_target_reached
}

/** Sort key of a period's legend entry. */
val Period.groupId: Int
    get() = ordinal
