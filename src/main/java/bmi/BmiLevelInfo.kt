package bmi

/**
 * The body-mass-index levels (WHO cut-offs, kg/m², ascending): each covers [min, max). The result
 * slider groups the two lowest levels. DEFAULT stands for a BMI that fits no level (no height
 * given). iconRes is 0: the resources have no level icons yet.
 */
enum class BmiLevelInfo(
    val min: Float,
    val max: Float,
    val title: String,
    val label: String,
    val description: String,
    val iconRes: Int = 0
) {
    VERY_SEVERE_THINNESS(0f, 15f, "BMI < 15", "Very severe thinness", "BMI below 15"),
    UNDERWEIGHT3(15f, 16f, "BMI 15 - 16", "Severe thinness", "BMI from 15 to 16"),
    UNDERWEIGHT2(16f, 17f, "BMI 16 - 17", "Moderate thinness", "BMI from 16 to 17"),
    UNDERWEIGHT1(17f, 18.5f, "BMI 17 - 18.5", "Mild thinness", "BMI from 17 to 18.5"),
    HEALTHY(18.5f, 25f, "BMI 18.5 - 25", "Normal", "BMI from 18.5 to 25"),
    OVERWEIGHT(25f, 30f, "BMI 25 - 30", "Overweight", "BMI from 25 to 30"),
    LEFT_EQUAL(30f, Float.MAX_VALUE, "BMI >= 30", "Obese", "BMI of 30 or more");

    fun contains(bmi: Float): Boolean = bmi >= min && bmi < max

    /** The level's number (its place in the order), as SyncGate compares levels. */
    val id: Int
        get() = ordinal

    companion object {
        @JvmField
        val DEFAULT = HEALTHY

        /** The level after which SyncGate's activity nudge is not sent: obese. */
        @JvmField
        val EXCLUDED = LEFT_EQUAL
    }
}
