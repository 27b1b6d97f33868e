package app.res

import android.content.Context
import app.binding2.AppContextHolder

/** The BMI page's context and colours, from the app's context. */
object ResourceHelper {
    @JvmStatic
    fun color(resId: Int): Int = AppContextHolder.getColor(resId)

    @JvmStatic
    fun context(): Context = AppContextHolder.getContext()
}
