package app.model

import record.RecordType

/**
 * Kind given to a reminder added on one of the two reminder tabs: the first tab lists the
 * blood-pressure reminders among its record types (codes 0-3), the second tab has a code of its own.
 */
enum class AlarmType(val code: Int) {
    PRIMARY(RecordType.BLOOD_PRESSURE.value),
    SECONDARY(4)
}
