package app.types

import com.ixvelio.bloodpressure.health.R

/** How long a reminder rings, as the alarm editor offers it. */
enum class DurationOption(@JvmField val labelRes: Int) {
    SHORT(R.string.duration_short),
    MEDIUM(R.string.duration_medium),
    LONG(R.string.duration_long),
    EXTRA_LONG(R.string.duration_extra_long),
}
