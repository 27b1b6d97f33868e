package app.callback

import ad.data.RecordRepository
import app.bootstrap.IapSetup
import app.binding.BiddingBridge
import app.dialog.AlarmEditDialog
import app.dialog.ConfigHolder
import app.entity.AlarmTime
import app.ui.BloodPressureFragment

/**
 * Answers the reminder editor that the home page offers (kind 5): the chosen reminder is stored
 * and its alarm set, then the editor closes; a cancelled editor just closes.
 */
class ReminderSaveCallback(val dialog: AlarmEditDialog, val fragment: BloodPressureFragment, val kind: Int) : ConfigHolder {
    override fun onItemChosen(alarmTime: AlarmTime) {
        when (kind) {
            5 -> {
                val repository = IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository
                BiddingBridge(repository, 0).insertAlarm(alarmTime)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCancel() {
    }
}
