package app.model2

/** The three summary figures shown for a chosen range (systolic, diastolic, pulse). */
class StatValues {
    var value1: Int = 0
    var value2: Int = 0
    var value3: Int = 0
}
