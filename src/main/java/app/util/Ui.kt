package app.util

import android.content.Context
import app.binding2.AppContextHolder
import kotlin.properties.ReadOnlyProperty

/** The steps page's context, colours and flag preferences, from the app's context. */
object Ui {
    @JvmStatic
    fun getColor(resId: Int): Int = AppContextHolder.getColor(resId)

    @JvmStatic
    fun appContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun booleanPref(key: String, defaultValue: Boolean): ReadOnlyProperty<Any?, Boolean> =
        app.prefs.booleanPref(ChartUpdateCallback.newBooleanKeyValue(AppContextHolder, key, defaultValue))
}
