package app.binding2

import androidx.recyclerview.widget.RecyclerView

/**
 * The binding helpers of this package under the Adapters name the bindings and screens use:
 * Adapters.AppContextHolder, Adapters.BloodPressureClassifier, Adapters.AppUtilsKt (and
 * DayBounds) and the recycler adapters.
 */
object Adapters {
    @JvmField
    val AppContextHolder = app.binding2.AppContextHolder

    @JvmField
    val BloodPressureClassifier = app.binding2.BloodPressureClassifier

    @JvmField
    val AppUtilsKt = AppUtilFunctions

    @JvmField
    val DayBounds = AppUtilFunctions

    @JvmField
    val BindingAdaptersKt = RecyclerFunctions

    @JvmStatic
    fun setRecyclerItems(view: RecyclerView, list: List<Any>?) = app.binding2.setRecyclerItems(view, list)

    @JvmStatic
    fun setRecyclerList(view: RecyclerView, list: List<Any>?) = app.binding2.setRecyclerList(view, list)

    object AppUtilFunctions {
        fun normalizeFloat(a: Float): Float = app.binding2.normalizeFloat(a)

        fun formatDate(timestamp: Long, format: String): String = app.binding2.formatDate(timestamp, format)

        /** The time [timestamp] (a Long, as an untyped observer hands it on) as date and time. */
        fun formatTimestamp(timestamp: Any?): String = app.binding2.formatTimestamp(timestamp as Long)

        fun getStartOfDay(): Long = app.binding2.getStartOfDay()

        fun getEndOfDay(): Long = app.binding2.getEndOfDay()
    }

    object RecyclerFunctions {
        fun setRecyclerItems(view: RecyclerView, list: List<Any>?) = app.binding2.setRecyclerItems(view, list)
    }
}
