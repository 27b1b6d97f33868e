package widget

import app.bloodpressure.notification.ActionCode

/** The blood-pressure nudge (slot BLOOD_PRESSURE): names the day count of its setting (tracker). */
class HistoryWidget : SettingCountWidget() {

    override val count: String = adSettings?.tracker?.end.toString()

    override fun getType(): ActionCode = ActionCode.HISTORY
}
