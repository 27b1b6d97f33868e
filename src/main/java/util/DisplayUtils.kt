package util

import android.content.Context
import app.binding2.dpToPx

/** Density conversions for the wheel pickers. */
object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dpToPx(context, dp)
}
