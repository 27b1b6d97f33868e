package app.viewmodel

import app.binding2.AppContextHolder
import com.ixvelio.bloodpressure.health.R
import model.Period

/** Text of a period for the chart tooltips: the target was reached or not. */
fun Period.label(): String = AppContextHolder.getString(
    when (this) {
        Period.BELOW_TARGET -> R.string.period_below_target
        Period.TARGET_REACHED -> R.string.period_target_reached
    }
)
