/*
 * Converts readings between the two UnitSystem values and sorts a Measurement into one of four
 * LevelColor bands, using the threshold stored for the measurement's end time. Any method that
 * gets no target unit reads the saved unit code from a PrefItem, so an explicit code always wins
 * over the preference. classify converts both the reading and the threshold bounds into the target
 * unit before it compares them, and returns null when no threshold is found.
 */
package app.binding2

import app.strings.StringDecoder
import app.db.migrations.HealthDataStore
import app.entity.Measurement
import app.model2.LevelColor
import app.model2.ScaledItem
import app.model2.UnitSystem

object BloodPressureClassifier {
    @JvmStatic
    fun convertForDisplay(unitCode: Int, value: Float): Float {
        // Passing a null target makes convertReading use the saved unit code.
        return convertReading(savedUnitCode = unitCode, value = value, targetCode = null)
    }

    @JvmStatic
    fun getUnitLabel(): String {
        val savedCode = PrefItem(StringDecoder.decode(""), 0, 0).load() as Int
        return unitFromCode(savedCode).label
    }

    @JvmStatic
    fun classifyReading(record: Measurement): ScaledItem? {
        return classify(record, displayValue = null, selectedUnitCode = null)
    }

    // select measurement unit system
    @JvmStatic
    fun unitFromCode(code: Int): UnitSystem {
        // Unknown codes fall back to MMOL_L rather than failing.
        return UnitSystem.values().firstOrNull { it.code == code } ?: UnitSystem.MMOL_L
    }

    @JvmStatic
    fun classify(
        record: Measurement,
        displayValue: Float?,
        selectedUnitCode: Int?
    ): ScaledItem? {
        val targetUnitCode = selectedUnitCode ?: PrefItem(StringDecoder.decode(""), 0, 0).load() as Int
        // A supplied displayValue is used as it is and is taken to be in the target unit already;
        // otherwise record.ratio is converted from record.code.
        val valueToClassify = displayValue ?: convertReading(record.code, record.ratio, targetUnitCode)
        val unitSystem = unitFromCode(targetUnitCode)
        val unitLabel = unitSystem.label
        // With no threshold for this end time there is no classification at all.
        val normalizedGoal = HealthDataStore.instance.historyDao.repository.findThreshold(record.endTime) ?: return null
        // thresholds are stored in their own unit and converted to the selected one
        val goalUnit = unitFromCode(normalizedGoal.level)

        var minValue = normalizedGoal.minValue
        var maxValue = normalizedGoal.maxValue
        var idealValue = normalizedGoal.targetValue

        fun convertGoalValue(value: Float): Float {
            // The when needs no else because UnitSystem has just these two entries. A bound is
            // scaled only when its unit differs from the target, so a 4.0 mmol bound shown in mg
            // becomes 72.
            return when (goalUnit) {
                UnitSystem.MMOL_L -> if (targetUnitCode == UnitSystem.MMOL_L.code) value else value * 18f
                UnitSystem.MG_DL -> if (targetUnitCode == UnitSystem.MG_DL.code) value else value / 18f
            }
        }

        minValue = convertGoalValue(minValue)
        maxValue = convertGoalValue(maxValue)
        idealValue = convertGoalValue(idealValue)

        // Bands are half-open: below min is LOW, [min, max) is NORMAL, [max, ideal) is ELEVATED
        // and anything else is HIGH. If ideal is not above max, the ELEVATED band is empty and
        // every value from max up is HIGH.
        return when {
            valueToClassify < minValue -> ScaledItem(
                name = AppContextHolder.getText(2131886437),
                kind = 2131232140,
                alias = "${unitLabel}<${normalizeFloat(minValue)}",
                summary = unitLabel,
                description = formatDate(record.startTime, StringDecoder.decode("")),
                level = record.code,
                scale = record.ratio,
                mode = LevelColor.LOW
            )

            valueToClassify in minValue..<maxValue -> ScaledItem(
                name = AppContextHolder.getText(2131886438),
                kind = 2131232142,
                alias = "${normalizeFloat(minValue)}" + StringDecoder.decode("") + "${unitLabel}<${normalizeFloat(maxValue)}",
                summary = unitLabel,
                description = formatDate(record.startTime, StringDecoder.decode("")),
                level = record.code,
                scale = record.ratio,
                mode = LevelColor.NORMAL
            )

            valueToClassify in maxValue..<idealValue -> ScaledItem(
                name = AppContextHolder.getText(2131886439),
                kind = 2131232134,
                alias = "${normalizeFloat(maxValue)}" + StringDecoder.decode("") + "${unitLabel}<${normalizeFloat(idealValue)}",
                summary = unitLabel,
                description = formatDate(record.startTime, StringDecoder.decode("")),
                level = record.code,
                scale = record.ratio,
                mode = LevelColor.ELEVATED
            )

            else -> ScaledItem(
                name = AppContextHolder.getText(2131886436),
                kind = 2131232138,
                alias = "$unitLabel" + StringDecoder.decode("") + "${normalizeFloat(idealValue)}",
                summary = unitLabel,
                description = formatDate(record.startTime, StringDecoder.decode("")),
                level = record.code,
                scale = record.ratio,
                mode = LevelColor.HIGH
            )
        }
    }

    @JvmStatic
    fun convertReading(
        savedUnitCode: Int,
        value: Float,
        targetCode: Int?
    ): Float {
        val selectedCode = targetCode ?: PrefItem(StringDecoder.decode(""), 0, 0).load() as Int
        val mmol = UnitSystem.MMOL_L.code
        val mgdl = UnitSystem.MG_DL.code

        return when {
            // A 5.5 mmol reading with a different selected code becomes 99, and codes that match
            // neither unit pass through unchanged.
            savedUnitCode == mmol && selectedCode != savedUnitCode -> value * 18f
            savedUnitCode == mgdl && selectedCode != savedUnitCode -> value / 18f
            else -> value
        }
    }
}
