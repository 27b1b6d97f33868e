package com.facebook

import android.os.Bundle
import android.util.Log
import app.dialog.AlarmEditDialog
import app.dialog.TwoButtonDialogFragment
import app.dialog.DateTimePickerDialog
import app.dialog.MessageDialog
import app.dialog.ConfirmCallback as MessageListener
import app.entity.AlarmTime
import app.model2.IconSpec
import app.model2.QueryRecord

/**
 * The dialogs' companion objects ([kind] tells whose) and their factories, which put the arguments
 * each dialog reads in onCreate; also the SDK logger.
 */
class DialogFactory(@JvmField val kind: Int) {

    companion object {
        /** Alarm edit dialog opened from [source] for [alarm]. */
        @JvmStatic
        fun newAlarmEditDialog(source: String, alarm: AlarmTime): AlarmEditDialog {
            val dialog = AlarmEditDialog()
            val bundle = Bundle()
            bundle.putString(AlarmEditDialog.typeArgKey, source)
            bundle.putSerializable(AlarmEditDialog.alarmDataKey, alarm)
            dialog.arguments = bundle
            return dialog
        }

        /** Confirm dialog showing [spec]. */
        @JvmStatic
        internal fun newConfirmDialog(spec: IconSpec): TwoButtonDialogFragment {
            val dialog = TwoButtonDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(TwoButtonDialogFragment.argKey, spec)
            dialog.arguments = bundle
            return dialog
        }

        /** Message dialog showing [record], answering to [listener]. */
        @JvmStatic
        @JvmName("newMessageDialog")
        internal fun newMessageDialog(record: QueryRecord, listener: MessageListener): MessageDialog {
            val dialog = MessageDialog()
            val bundle = Bundle()
            bundle.putSerializable(MessageDialog.typeKey, record)
            dialog.arguments = bundle
            dialog.listener = listener
            return dialog
        }

        /** Date and time picker titled [title], starting at [timeMillis]. */
        @JvmStatic
        fun newDateTimePickerDialog(timeMillis: Long, title: String): DateTimePickerDialog {
            val dialog = DateTimePickerDialog()
            val bundle = Bundle()
            bundle.putLong(DateTimePickerDialog.timestampKey, timeMillis)
            bundle.putString(DateTimePickerDialog.titleKey, title)
            dialog.arguments = bundle
            return dialog
        }

        /** Logs [format] filled with [args] under "FacebookSDK.[tag]" when [behavior] is on (developer errors only, by default). */
        @JvmStatic
        fun log(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
            if (behavior == LoggingBehavior.DEVELOPER_ERRORS) {
                Log.println(Log.DEBUG, "FacebookSDK.$tag", String.format(format, *args))
            }
        }
    }
}
