package app.dialog

import app.entity.AlarmTime
import wheel.OnWheelChangedListener

/** Writes a reminder wheel's row into the alarm: 0 duration, 1 and 3 hour, 2 and 4 minute. */
class CheckContinuation(val alarm: AlarmTime, val kind: Int) : OnWheelChangedListener {
    override fun onItemChanged(index: Int) {
        when (kind) {
            0 -> alarm.duration = index
            1, 3 -> alarm.hour = index
            else -> alarm.minute = index
        }
    }
}
