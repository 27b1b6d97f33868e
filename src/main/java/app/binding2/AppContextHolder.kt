package app.binding2

import app.strings.StringDecoder
import android.content.Context

import androidx.core.content.ContextCompat


object AppContextHolder {
    var appContext: Context? = null

    @JvmStatic
    fun getContext(): Context {
        return appContext ?: throw IllegalArgumentException(StringDecoder.decode(""))
    }

    @JvmStatic
    fun getString(i: Int): String {
        return getContext().resources?.getString(i).toString()
    }

    @JvmStatic
    fun getColor(i: Int): Int {
        return ContextCompat.getColor(getContext(), i)
    }
}
