/*
 * A date picker dialog shown at the bottom of the screen. onCreate reads the starting time in
 * milliseconds from the arguments under dataKey, and onViewCreated gives that time to the
 * DateTimePicker, whose latest choice is capped at getEndOfDay(). Picker changes and the confirm
 * button go to dispatcher objects that hold this dialog. selectedMillis holds the chosen time, and
 * selectedValue returns it.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import app.binding2.getEndOfDay
import app.ui.DispatchClickListener
import app.ui.LambdaDispatcher
import app.ui2.BaseDialogFragment
import app.strings.StringDecoder
import com.facebook.DialogFactory
import com.loper7.date_time_picker.DateTimePicker

//时间控件
class DatePickerDialog : BaseDialogFragment(R.layout.activity_date_time) {

    var picker: DateTimePicker? = null
    var confirmButton: AppCompatButton? = null
    /**
     * Defaults to the current time, so a dialog shown with no arguments opens on now.
     */
    var selectedMillis: Long = System.currentTimeMillis()
    val selectedValue: Long
        get() = selectedMillis
    var listener: IdCallback? = null

    override fun applyWindowStyle() {
        // Any exception here, including requireActivity() on a detached fragment, is printed and
        // does not reach the caller.
        try {
            dialog?.run {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                window?.let {
                    // The gravity and size are left unchanged while the host activity is
                    // finishing.
                    if (!requireActivity().isFinishing) {
                        it.setGravity(Gravity.BOTTOM)
                        it.decorView.setPadding(0, 0, 0, 0)
                        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.run {
            // Bundle.getLong returns 0 when the key is absent, so arguments without dataKey start
            // the picker at epoch 0, not now.
            selectedMillis = getLong(dataKey)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        picker = view.findViewById<DateTimePicker>(R.id.datePicker)
        confirmButton = view.findViewById<AppCompatButton>(R.id.btnDone)
        picker?.run {
            setGlobal(1)
            // The latest selectable moment is whatever getEndOfDay() returns.
            setMaxMillisecond(getEndOfDay())
            setWrapSelectorWheel(false)
            setDefaultMillisecond(selectedMillis)
            setOnDateTimeChangedListener(LambdaDispatcher(this@DatePickerDialog, 14))
        }
        confirmButton?.setOnClickListener(DispatchClickListener(this, 17))
    }

    companion object {
        @JvmField
        var dataKey = "DATA"

        /**
         * The companion init runs when the class loads, before any instance reads dataKey. Both
         * callers and onCreate therefore see the decoded key and never the plain default.
         */
        init {
            // the plain default is replaced by the decoded key
            dataKey = StringDecoder.decode("")
        }

        @JvmField
        val companion = DialogFactory(27)
    }

}
