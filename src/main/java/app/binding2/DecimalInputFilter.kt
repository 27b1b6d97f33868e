package app.binding2

import android.text.InputFilter
import android.text.Spanned

// Accepts a reading with at most integerDigits digits before the decimal point and one after it
class DecimalInputFilter(private val integerDigits: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val point = result.indexOf(".")
        val whole = if (point < 0) result else result.substring(0, point)
        val fraction = if (point < 0) "" else result.substring(point + 1)
        val valid = whole.all { it.isDigit() } && fraction.all { it.isDigit() } &&
            whole.length <= integerDigits && fraction.length <= 1
        // Returning "" drops the typed text, null keeps it
        return if (valid) null else ""
    }
}
