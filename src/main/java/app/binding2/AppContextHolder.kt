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

    /** The same context as getContext(), for the callers that read it as a property. */
    val context: Context
        @JvmName("context") get() = getContext()

    @JvmStatic
    fun getString(i: Int): String {
        return getContext().resources?.getString(i).toString()
    }

    @JvmStatic
    fun getColor(i: Int): Int {
        return ContextCompat.getColor(getContext(), i)
    }
}
