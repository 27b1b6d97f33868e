package dialogs

import app.dialog.ItemCallback
import app.entity.AlarmTime
import selection.Selection

/** Told of the time picked in a picker dialog; the dialog reports it as the chosen item. */
interface DialogListener : ItemCallback {
    fun onSelected(selection: Selection)

    override fun onItemChosen(alarmTime: AlarmTime) {
        onSelected(alarmTime)
    }
}
