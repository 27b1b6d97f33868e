package app.model2

/**
 * A glucose reading's time slot by its Threshold row id: ANY is "every slot" (the stored default,
 * no slot chosen yet, the first stored row), DEFAULT the next slot, which a new reading takes instead.
 */
enum class TimeSlot(@JvmField val id: Long) {
    ANY(AppSettings.defaultId),
    DEFAULT(1L),
}
