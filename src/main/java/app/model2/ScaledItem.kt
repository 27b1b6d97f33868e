package app.model2

import app.binding2.BloodPressureClassifier
import app.binding2.ValueFormatter

data class ScaledItem(
    val name: String,
    val kind: Int,
    val alias: String,
    val summary: String,
    val description: String,
    val level: Int,
    val scale: Float,
    val mode: LevelColor
) {
    fun formatScaledLevel(): String =
        ValueFormatter.normalizeFloat(BloodPressureClassifier.scaleLevel(level, scale)).toString()
}

/** The reading's value (stored in the unit [unitCode]) in the unit the user chose. */
internal fun BloodPressureClassifier.scaleLevel(unitCode: Int, value: Float): Float = convertForDisplay(unitCode, value)
