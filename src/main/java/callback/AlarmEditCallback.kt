package callback

import app.bootstrap.IapSetup
import app.chart.AlarmRinger
import app.dialog.AlarmEditDialog
import app.dialog.ConfigHolder
import app.entity.AlarmTime

/**
 * The reminders screen's answer to the editor of a stored reminder ([alarm]): the edited reminder
 * replaces it, its alarm is set again, and the editor closes.
 */
class AlarmEditCallback(private val alarm: AlarmTime, private val dialog: AlarmEditDialog) : ConfigHolder {
    override fun onItemChosen(alarmTime: AlarmTime) {
        AlarmRinger.cancelAlarm(alarm)
        IapSetup.getNetworkComponent().recordRepository.insertRecord(alarmTime)
        AlarmRinger.scheduleAlarm(alarmTime)
        dialog.dismissAllowingStateLoss()
    }

    override fun onCancel() {
    }
}
