package app.dialog

import android.view.View

/** The reminder time picker's buttons: 0 hands the chosen time on, 1 closes the picker. */
class TimeClickListener(val dialog: AlarmTimePickerDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val alarm = dialog.alarm
        if (kind == 0 && alarm != null) {
            dialog.listener?.onItemChosen(alarm)
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }
}
