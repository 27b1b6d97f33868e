package app.model

import record.RecordType

/**
 * Kind given to a reminder added on one of the two reminder tabs: the first tab lists the
 * blood-pressure reminders among its record types, the second tab its own kind.
 */
enum class AlarmType(val code: Int) {
    PRIMARY(RecordType.BLOOD_PRESSURE.value),
    SECONDARY(RecordType.values().size)
}
