package util

import android.content.Context
import app.binding2.AppContextHolder

/** A string kept in the shared preferences file number [file], under [key]. */
class StringPreference(val key: String, val defaultValue: String, val file: Int) {
    private val prefs
        get() = AppContextHolder.getContext().getSharedPreferences("prefs_$file", Context.MODE_PRIVATE)

    fun read(default: String, key: String): Any = prefs.getString(key, default) ?: default

    fun put(value: String, key: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun save(value: String) = put(value, key)
}
