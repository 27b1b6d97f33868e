package bmi

/**
 * The body-mass-index levels (WHO cut-offs, kg/m²): each covers [min, max). The result slider
 * groups the two lowest levels. DEFAULT stands for a BMI that fits no level (no height given).
 * iconRes is 0: the resources have no level icons yet.
 */
enum class BmiLevelInfo(
    val min: Float,
    val max: Float,
    val title: String,
    val label: String,
    val description: String,
    val iconRes: Int = 0
) {
    VERY_SEVERELY_UNDERWEIGHT(0f, 15f, "BMI < 15", "Very severely underweight", "BMI below 15"),
    SEVERELY_UNDERWEIGHT(15f, 16f, "BMI 15 - 16", "Severely underweight", "BMI from 15 to 16"),
    UNDERWEIGHT(16f, 18.5f, "BMI 16 - 18.5", "Underweight", "BMI from 16 to 18.5"),
    NORMAL(18.5f, 25f, "BMI 18.5 - 25", "Normal", "BMI from 18.5 to 25"),
    OVERWEIGHT(25f, 30f, "BMI 25 - 30", "Overweight", "BMI from 25 to 30"),
    OBESE(30f, 35f, "BMI 30 - 35", "Obese class I", "BMI from 30 to 35"),
    SEVERELY_OBESE(35f, Float.MAX_VALUE, "BMI >= 35", "Obese class II or more", "BMI of 35 or more");

    fun contains(bmi: Float): Boolean = bmi >= min && bmi < max

    companion object {
        @JvmField
        val DEFAULT = NORMAL
    }
}
