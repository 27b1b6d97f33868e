package app.util

import android.content.Context
import app.binding2.AppContextHolder
import app.binding2.PrefItem

/** The steps page's context, colours and flag preferences, from the app's context. */
object Ui {
    @JvmStatic
    fun getColor(resId: Int): Int = AppContextHolder.getColor(resId)

    @JvmStatic
    fun appContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun booleanPref(key: String, defaultValue: Boolean): PrefItem =
        ChartUpdateCallback.newBooleanKeyValue(AppContextHolder, key, defaultValue)
}
