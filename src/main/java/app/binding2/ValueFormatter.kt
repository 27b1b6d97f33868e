package app.binding2

/**
 * Number formatting under the name the size and level texts use.
 */
object ValueFormatter {
    @JvmStatic
    fun normalizeFloat(a: Float): Float = app.binding2.normalizeFloat(a)
}
