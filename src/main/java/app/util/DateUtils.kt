package app.util

/** Time limits the medication list sorts by. */
object DateUtils {
    /** A plan whose end time lies before this moment has ended. */
    @JvmStatic
    fun cutoffMillis(): Long = System.currentTimeMillis()
}
