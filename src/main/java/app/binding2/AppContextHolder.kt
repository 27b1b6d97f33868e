package app.binding2

import app.strings.StringDecoder
import android.content.Context

import androidx.core.content.ContextCompat


object AppContextHolder {
    lateinit var appContext: Context

    @JvmStatic
    fun getContext(): Context {
        if (!::appContext.isInitialized) throw IllegalArgumentException(StringDecoder.decode(""))
        return appContext
    }

    /** The same context as getContext(), for the callers that read it as a property. */
    val context: Context
        @JvmName("context") get() = getContext()

    @JvmStatic
    fun getString(i: Int): String {
        return getContext().resources?.getString(i).toString()
    }

    /** A string resource's text (its styled form read as plain text). */
    @JvmStatic
    fun getText(i: Int): String {
        return getContext().resources.getText(i).toString()
    }

    @JvmStatic
    fun getColor(i: Int): Int {
        return ContextCompat.getColor(getContext(), i)
    }

    /** The same as getString, under the name the notification widgets call. */
    @JvmStatic
    fun string(i: Int): String = getString(i)

    /** This holder, for the Java callers that reach it as AppContextHolder.Companion. */
    @JvmField
    val Companion: AppContextHolder = this
}
