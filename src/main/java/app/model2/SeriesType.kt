package app.model2

/**
 * Blood-pressure category of one reading (systolic/diastolic in mmHg). A reading takes the
 * matching category of highest priority; the priority is also the code stored as the record's
 * category. The ordinal keys the category colours (ColorMapper, StatusPresenter), so keep the order.
 */
enum class SeriesType(
    @JvmField val code: Int,
    private val minSystolic: Int,
    private val maxSystolic: Int,
    private val minDiastolic: Int,
    private val maxDiastolic: Int,
    /** true: either value in its band matches; false: both values must be in their bands. */
    private val eitherValue: Boolean
) {
    /** Below 120 and below 80. */
    NORMAL(0, 0, 119, 0, 79, false),

    /** Elevated: 120 to 129 and below 80. */
    PRE_HIGH(1, 120, 129, 0, 79, false),

    /** Hypertension stage 1: 130 to 139 or 80 to 89. */
    STAGE_1(2, 130, 139, 80, 89, true),

    /** Hypertension stage 2: 140 or more or 90 or more. */
    STAGE_2(3, 140, Int.MAX_VALUE, 90, Int.MAX_VALUE, true),

    /** Hypertensive crisis: above 180 or above 120. */
    WHITE_COAT(4, 181, Int.MAX_VALUE, 121, Int.MAX_VALUE, true),

    /** Low: below 90 or below 60. */
    MASKED(5, 0, 89, 0, 59, true);

    @JvmField
    val priority: Int = code

    /** The code stored as the record's category, under the name SyncGate compares. */
    val id: Int
        get() = code

    fun matches(systolic: Int, diastolic: Int): Boolean {
        val systolicIn = systolic in minSystolic..maxSystolic
        val diastolicIn = diastolic in minDiastolic..maxDiastolic
        return if (eitherValue) systolicIn || diastolicIn else systolicIn && diastolicIn
    }

    /** The same six categories under the names the chart and status code use, in order. */
    companion object {
        @JvmField val FIRST = NORMAL
        @JvmField val SECOND = PRE_HIGH
        @JvmField val THIRD = STAGE_1
        @JvmField val FOURTH = STAGE_2
        @JvmField val FIFTH = WHITE_COAT
        @JvmField val SIXTH = MASKED

        @JvmField val NEW = NORMAL
        @JvmField val USAGE = PRE_HIGH
        @JvmField val SKINS = STAGE_1
        @JvmField val COLLECTIBLE = STAGE_2
        @JvmField val RARE = WHITE_COAT
        @JvmField val SILVER = MASKED

        /** The category after which SyncGate's reading nudge is not sent: hypertensive crisis. */
        @JvmField val EXCLUDED = WHITE_COAT
    }
}
