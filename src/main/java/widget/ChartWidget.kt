package widget

import app.bloodpressure.notification.ActionCode

/** The pulse nudge (slot PULSE): names the day count of its setting (budget). */
class ChartWidget : SettingCountWidget() {

    override val count: String = adSettings?.budget?.end.toString()

    override fun getType(): ActionCode = ActionCode.CHART
}
