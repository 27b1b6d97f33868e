package app.model2;

/** The blood-pressure unit. */
public enum UnitType {
    MMHG,
    KPA
}
