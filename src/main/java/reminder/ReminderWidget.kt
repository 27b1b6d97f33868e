package reminder

import app.bloodpressure.notification.ActionCode
import widget.SettingCountWidget

/** The oxygen nudge (slot OXYGEN): names the number of its setting (sound). */
class ReminderWidget : SettingCountWidget() {

    override val count: String = adSettings?.sound?.end.toString()

    override fun getType(): ActionCode = ActionCode.REMINDER
}
