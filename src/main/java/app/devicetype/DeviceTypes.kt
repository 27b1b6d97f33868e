package app.devicetype

/** The device types the viewability state tells apart: 1 a TV, 2 a phone, 3 anything else. */
enum class DeviceTypes(val value: Int) {
    CTV(1),
    MOBILE(2),
    OTHER(3);

    companion object {
        /** The ordinal of the type with [value] (OTHER when unknown). */
        @JvmStatic
        fun ordinalOf(value: Int): Int = (values().firstOrNull { it.value == value } ?: OTHER).ordinal
    }
}
