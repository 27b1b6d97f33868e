package app.util

/** Time limits the medication list sorts by. */
object DateUtils {
    /** A plan whose last day lies before this moment has ended. */
    @JvmStatic
    fun cutoffMillis(): Long = System.currentTimeMillis()
}
