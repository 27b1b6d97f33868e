package listener

import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.bootstrap.IapSetup
import app.binding.BiddingBridge
import app.dialog.AlarmEditDialog
import app.dialog.ConfigHolder
import app.entity.AlarmTime
import app.strings.StringDecoder

/**
 * The reminders screen's answer to the editor of a new reminder: the reminder is logged under the
 * screen's label, stored and its alarm set, and the editor closes. The kind says which screen
 * opened the editor.
 */
class ItemSelectListener(private val label: EventLabel, private val dialog: AlarmEditDialog, private val kind: Int) : ConfigHolder {
    override fun onItemChosen(alarmTime: AlarmTime) {
        AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, label)
        BiddingBridge(IapSetup.getNetworkComponent().recordRepository.dao, 0).insertAlarm(alarmTime)
        dialog.dismissAllowingStateLoss()
    }

    override fun onCancel() {
    }
}
