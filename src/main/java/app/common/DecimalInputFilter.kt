package app.common

import android.text.InputFilter
import android.text.Spanned

/** Lets through a number with at most integerDigits digits before the point and one after it. */
class DecimalInputFilter(val integerDigits: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) return null
        val point = result.indexOf('.')
        val whole = if (point < 0) result else result.substring(0, point)
        val fraction = if (point < 0) "" else result.substring(point + 1)
        val valid = result.all { it.isDigit() || it == '.' } && result.count { it == '.' } <= 1 &&
            whole.length <= integerDigits && fraction.length <= 1
        return if (valid) null else ""
    }
}
