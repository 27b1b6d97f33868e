/*
 * A dialog with a title and a date-time picker whose earliest choice is getStartOfDay(). onCreate
 * reads the timestamp and title from the arguments under timestampKey and titleKey. onViewCreated
 * shows both values and connects the picker's change listener and the cancel and confirm buttons
 * to objects that hold this dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.binding2.AppContextHolder
import app.binding2.getStartOfDay
import app.ui.LambdaDispatcher
import app.ui.TaggedHolder
import app.ui2.BaseDialogFragment
import app.strings.StringDecoder
import com.facebook.DialogFactory
import com.loper7.date_time_picker.DateTimePicker

//选择时间弹框
class DateTimePickerDialog : BaseDialogFragment(R.layout.dialog_date_time_picker) {

    var timeMillis: Long = System.currentTimeMillis()
    /**
     * The title is read from the app string resource when the instance is created, and it stays
     * only if no arguments are given.
     */
    var title: String = AppContextHolder.getString(R.string.app_record)

    @JvmField var holder: TaggedHolder? = null

    companion object {
        @JvmField
        var timestampKey = "date_timestamp"

        @JvmField
        var titleKey = "dialog_title"

        /**
         * These assignments run once at class load, so the decoded keys replace both defaults
         * before any bundle is built or read.
         */
        init {
            // the plain defaults are replaced by the decoded keys
            timestampKey = StringDecoder.decode("")
            titleKey = StringDecoder.decode("")
        }

        @JvmField
        val companion = DialogFactory(28)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.run {
            // If timestampKey is missing, getLong gives 0, which replaces the current-time
            // default.
            timeMillis = getLong(timestampKey)
            title = getString(titleKey).toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        view.findViewById<DateTimePicker>(R.id.datePicker)?.run {
            setGlobal(1)
            // Times before getStartOfDay() cannot be selected.
            setMinMillisecond(getStartOfDay())
            setWrapSelectorWheel(false)
            setDefaultMillisecond(timeMillis)
            setOnDateTimeChangedListener(LambdaDispatcher(this@DateTimePickerDialog, 15))
        }
        // Both buttons use the same listener type, told apart only by the integer passed with the
        // dialog.
        view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(DialogButtonListener(this, 0))
        view.findViewById<AppCompatButton>(R.id.btnConfirm).setOnClickListener(DialogButtonListener(this, 1))
    }

}
