package record

/** Kind of a reminder record; value is the code stored in the record's type column. */
enum class RecordType(val value: Int) {
    BLOOD_PRESSURE(0),
    BLOOD_SUGAR(1),
    HEART_RATE(2),
    WEIGHT(3)
}
