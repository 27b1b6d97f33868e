package app.util

/**
 * Number helpers under the name the chart builders call them by.
 */
object NumberUtils {
    /** See app.binding2.normalizeFloat. */
    @JvmStatic
    fun normalizeFloat(value: Float): Float = app.binding2.normalizeFloat(value)
}
