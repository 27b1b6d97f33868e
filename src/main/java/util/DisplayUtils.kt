package util

import android.content.Context
import android.util.TypedValue

/** Density conversions for the wheel pickers (the same conversion as app.binding2.dpToPx). */
object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
