package app.binding2

import android.content.Context

import androidx.core.content.ContextCompat

import app.strings.StringDecoder

object AppContextHolder {
    var appContext: Context? = null

    fun getContext(): Context {
        return appContext ?: throw IllegalArgumentException(StringDecoder.decode(""))
    }

    fun getString(i: Int): String {
        return getContext().resources?.getString(i).toString()
    }

    fun getColor(i: Int): Int {
        return ContextCompat.getColor(getContext(), i)
    }
}
