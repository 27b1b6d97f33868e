package app.common

/**
 * The clock the medication list checks end times against, and the receiver its date texts are
 * formatted through.
 */
object DateUtils {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
