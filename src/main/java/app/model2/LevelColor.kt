package app.model2

/** The level a reading falls in, from low to very high; the screens colour it by level. */
enum class LevelColor {
    LOW,
    NORMAL,
    ELEVATED,
    HIGH,
    VERY_HIGH
}
