/*
 * A time picker dialog that takes an AlarmTime from its arguments and keeps the value that
 * copy$default returns for it. It fills two wheels with zero-padded hour and minute labels and
 * starts each wheel at that time. Changes on both wheels go to CheckContinuation objects that
 * share the same time object. The save and cancel buttons get TimeClickListener objects that hold
 * this dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.entity.AlarmTime
import app.strings.StringDecoder
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.common.widget.wheel.Wheel3DView

class AlarmTimePickerDialog : BaseDialogFragment(R.layout.layout_alarm_time_picker_dialog) {
    companion object {
        @JvmField
        var timeDataKey = StringDecoder.decode("")

        @JvmField
        val companion = DataUtils(2, 0.toByte())
    }

    @JvmField var listener: ItemCallback? = null
    var alarm: AlarmTime? = null
    val hours = ArrayList<String>()
    val minutes = ArrayList<String>()

    /**
     * Each instance builds 24 hour labels, "00" to "23", and 60 minute labels, "00" to "59". A
     * value under 10 gets a leading zero, so 7 becomes "07", and each label's index in its list
     * equals the number it shows.
     */
    init {
        for (i in 0..23) {
            if (i < 10) hours.add("0$i") else hours.add("$i")
        }
        for (i in 0..59) {
            if (i < 10) minutes.add("0$i") else minutes.add("$i")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the value under timeDataKey is missing or is not an AlarmTime, this cast throws.
            val serializable = it.getSerializable(timeDataKey) as AlarmTime
            alarm = AlarmTime.`copy$default`(serializable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a time, the wheels keep their layout defaults, but the two buttons below are
        // still wired.
        alarm?.let { time ->
            view.findViewById<Wheel3DView>(R.id.app_wheel_right).let {
                it.setEntries(hours)
                it.setAlarmSelectValue(time.hour)
                // The hour wheel uses mode 3 and the minute wheel uses mode 4, and both listeners
                // get the same time object.
                it.onWheelChangedListener = CheckContinuation(time, 3)
            }
            view.findViewById<Wheel3DView>(R.id.app_wheel_string).let {
                it.setEntries(minutes)
                it.setAlarmSelectValue(time.minute)
                it.onWheelChangedListener = CheckContinuation(time, 4)
            }
        }

        view.findViewById<AppCompatButton>(R.id.app_btn_save).setOnClickListener(TimeClickListener(this, 0))
        view.findViewById<AppCompatButton>(R.id.app_btn_cancel).setOnClickListener(TimeClickListener(this, 1))
    }
}
