package types

/**
 * The reminder kinds SyncGate counts before it suggests setting one; id is the code in the
 * reminders' type column (record.RecordType). The app writes no sleep or oxygen reminders, so those
 * two kinds take the codes after the four it writes and their counts stay zero.
 */
enum class RecordType(@JvmField val id: Int) {
    GLUCOSE_TYPE(record.RecordType.BLOOD_SUGAR.value),
    WEIGHT_TYPE(record.RecordType.WEIGHT.value),
    SLEEP_TYPE(4),
    OXYGEN_TYPE(5)
}
