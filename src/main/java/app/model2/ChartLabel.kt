package app.model2

import model.Period

/** One bar of a daily-total chart: the day's total, whether it reached the target, and the day. */
data class ChartLabel(
    val value: Float,
    val period: Period,
    val time: Long
)
