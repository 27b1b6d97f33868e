package app.model2

/**
 * The blood-glucose unit. code is what the settings store; range is the accepted input range
 * (as GlucoseInputDialog checks it) and label the unit's name.
 */
enum class UnitSystem(@JvmField val label: String, @JvmField val range: String) {
    MG_DL("mg/dL", "18~630"),
    MMOL_L("mmol/L", "1.0~35.0");

    @JvmField
    val code: Int = ordinal

    companion object {
        /** The unit choices under the names the welcome and target-range screens use. */
        @JvmField
        val IMPERIAL = MG_DL

        @JvmField
        val METRIC = MMOL_L

        @JvmField
        val PRIMARY = MG_DL

        @JvmField
        val SECONDARY = MMOL_L

        /** New installs start in mg/dL, as GlucoseInputDialog does. */
        @JvmField
        val DEFAULT = MG_DL

        @JvmField
        val STANDARD = MG_DL
    }
}
