package model

/**
 * Whether a day's total reached its target. The charts colour and split their bars by it; the order
 * is the one the chart builders switch on (ordinal 0 below, 1 reached).
 */
enum class Period {
    BELOW_TARGET,
    TARGET_REACHED
}
