// Stand-in for the date-time picker library (com.github.loper7:DateTimePicker, JitPack only): a row of
// year, month, day, hour and minute wheels that reports the chosen time in milliseconds. Only the
// members the app calls.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.loper7.date_time_picker.number_picker.NumberPicker
import java.util.Calendar

class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val year = NumberPicker(context)
    private val month = NumberPicker(context)
    private val day = NumberPicker(context)
    private val hour = NumberPicker(context)
    private val minute = NumberPicker(context)
    private val wheels = listOf(year, month, day, hour, minute)

    private var global = 0
    private var minMillisecond = 0L
    private var maxMillisecond = Long.MAX_VALUE
    private var millisecond = System.currentTimeMillis()
    private var listener: ((Long) -> Any?)? = null

    init {
        orientation = HORIZONTAL
        for (wheel in wheels) {
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            wheel.setOnValueChangedListener { _, _, _ -> onWheelsChanged() }
        }
        showTime()
    }

    /** The label style of the library (local, China or US); the wheels show plain numbers in each. */
    fun setGlobal(global: Int) {
        this.global = global
    }

    fun setMinMillisecond(time: Long) {
        minMillisecond = time
        setTime(millisecond)
    }

    fun setMaxMillisecond(time: Long) {
        maxMillisecond = time
        setTime(millisecond)
    }

    fun setWrapSelectorWheel(wrap: Boolean) {
        for (wheel in wheels) wheel.wrapSelectorWheel = wrap
    }

    /** The time the wheels show at first. */
    fun setDefaultMillisecond(time: Long) {
        setTime(time)
    }

    /** [listener] hears the chosen time, in milliseconds, whenever a wheel turns. */
    fun setOnDateTimeChangedListener(listener: ((Long) -> Any?)?) {
        this.listener = listener
    }

    private fun setTime(time: Long) {
        millisecond = time.coerceIn(minMillisecond, maxMillisecond)
        showTime()
    }

    private fun showTime() {
        val c = Calendar.getInstance().apply { timeInMillis = millisecond }
        val y = c.get(Calendar.YEAR)
        year.minValue = y - 100
        year.maxValue = y + 100
        year.value = y
        month.minValue = 1
        month.maxValue = 12
        month.value = c.get(Calendar.MONTH) + 1
        day.minValue = 1
        day.maxValue = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        day.value = c.get(Calendar.DAY_OF_MONTH)
        hour.minValue = 0
        hour.maxValue = 23
        hour.value = c.get(Calendar.HOUR_OF_DAY)
        minute.minValue = 0
        minute.maxValue = 59
        minute.value = c.get(Calendar.MINUTE)
    }

    private fun onWheelsChanged() {
        val c = Calendar.getInstance().apply { timeInMillis = millisecond }
        c.set(Calendar.DAY_OF_MONTH, 1)
        c.set(Calendar.YEAR, year.value)
        c.set(Calendar.MONTH, month.value - 1)
        c.set(Calendar.DAY_OF_MONTH, day.value.coerceAtMost(c.getActualMaximum(Calendar.DAY_OF_MONTH)))
        c.set(Calendar.HOUR_OF_DAY, hour.value)
        c.set(Calendar.MINUTE, minute.value)
        setTime(c.timeInMillis)
        listener?.invoke(millisecond)
    }
}
