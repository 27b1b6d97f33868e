package app.binding2

import androidx.recyclerview.widget.RecyclerView

/**
 * The binding helpers of this package under the grouped names their callers use
 * (Adapters.AppUtilsKt.formatDate, Adapters.BloodPressureClassifier.convertReading, ...): each
 * member hands the call to the function or object it names.
 */
object Adapters {

    @JvmField
    val AppContextHolder = app.binding2.AppContextHolder

    @JvmField
    val BloodPressureClassifier = app.binding2.BloodPressureClassifier

    @JvmStatic
    fun setRecyclerItems(view: RecyclerView, list: List<Any>?) = app.binding2.setRecyclerItems(view, list)

    @JvmStatic
    fun setRecyclerList(view: RecyclerView, list: List<Any>?) = app.binding2.setRecyclerList(view, list)

    object AppUtilsKt {
        @JvmStatic
        fun formatDate(timestamp: Long, format: String): String = app.binding2.formatDate(timestamp, format)

        @JvmStatic
        fun normalizeFloat(a: Float): Float = app.binding2.normalizeFloat(a)
    }

    object BindingAdaptersKt {
        @JvmStatic
        fun setRecyclerItems(view: RecyclerView, list: List<Any>?) = app.binding2.setRecyclerItems(view, list)
    }

    object DayBounds {
        @JvmStatic
        fun getStartOfDay(): Long = app.binding2.getStartOfDay()

        @JvmStatic
        fun getEndOfDay(): Long = app.binding2.getEndOfDay()
    }
}
