package app.model2

import app.binding2.BloodPressureClassifier
import app.binding2.ValueFormatter
import com.ixvelio.bloodpressure.health.R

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

    /** The reading's value in the chosen unit, as the widget shows it above the unit label. */
    val title: String
        get() = formatScaledLevel()

    /** The colour the form's label takes for the level: the four-level colour slider's colour at [mode]. */
    val labelColor: Int
        get() = when (mode) {
            LevelColor.LOW -> R.color.investigate_yellow
            LevelColor.NORMAL -> R.color.investigate_orange
            LevelColor.ELEVATED -> R.color.investigate_red
            else -> R.color.investigate_red_2
        }
}

/** The reading's value (stored in the unit [unitCode]) in the unit the user chose. */
internal fun BloodPressureClassifier.scaleLevel(unitCode: Int, value: Float): Float = convertForDisplay(unitCode, value)
