package app.model2

import app.strings.StringDecoder

/**
 * Shared constants: page and data targets, language and launch types, report periods and the
 * alarm ring lengths. code is the number stored or put in intents; value is the number a
 * constant stands for (an alarm length is the index of the picker's choice).
 */
enum class AppConstants(duration: Int? = null) {
    DEFAULT(0),
    ALTERNATE,
    TYPE_A,
    TYPE_B,
    TYPE_C,
    TYPE_D,
    WATER,
    STATS,
    FLAG_TARGET,
    refreshTarget,
    RANGE_DEFAULT,
    ONE,
    TWO,
    THREE,
    ALL,
    CUSTOM,
    OVERVIEW,
    SHORT(0),
    MEDIUM(1),
    LONG(2),
    EXTENDED(3),
    DEFAULT_DURATION(0);

    @JvmField
    val code: Int = ordinal

    /** An alarm's length for the alarm entries (DEFAULT and DEFAULT_DURATION ring the short length), else the ordinal. */
    @JvmField
    val value: Int = duration ?: ordinal

    fun getValue(): Int = value

    companion object {
        /** Hidden strings read through this class; each hands its argument back unchanged. */
        @JvmStatic
        fun decode(value: String): String = StringDecoder.decode(value)
    }

    object durations {
        /** An alarm that rings until it is stopped. */
        const val forever = -1
    }

    object Duration {
        /** The length of an alarm that is switched off: no wheel position has it, so it is never armed. */
        const val OFF = -2
    }
}
