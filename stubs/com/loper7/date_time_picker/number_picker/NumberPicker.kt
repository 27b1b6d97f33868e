// Stand-in for the date-time picker library (com.github.loper7:DateTimePicker, JitPack only): its number
// wheel, here the platform NumberPicker. The app calls the step and the long-press interval under the
// names the library build gave them (eee, VV).
package com.loper7.date_time_picker.number_picker

import android.content.Context
import android.util.AttributeSet

open class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.widget.NumberPicker(context, attrs) {

    /** Delay between steps while a step button is held, in milliseconds. */
    @JvmField
    var VV: Long = 300L

    /** One step up ([increment]) or down, wrapping round when the wheel wraps. */
    fun eee(increment: Boolean) {
        val next = if (increment) value + 1 else value - 1
        value = when {
            next > maxValue -> if (wrapSelectorWheel) minValue else maxValue
            next < minValue -> if (wrapSelectorWheel) maxValue else minValue
            else -> next
        }
    }
}
