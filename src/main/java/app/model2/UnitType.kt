package app.model2

/** Blood-pressure units. */
enum class UnitType {
    MMHG,
    KPA
}
