package app.bp.stats

import ad.data.RecordRepository
import app.binding.BiddingBridge
import app.chart.AlarmRinger
import app.entity.AlarmTime

/**
 * The reminder alarms (AlarmTime rows) through their DAO. The editing calls (store, update,
 * delete) also arm or cancel the alarm, as the reminder lists and editors expect.
 */
class AlarmRepository(@JvmField val dao: RecordRepository) {

    fun insertRecord(alarmTime: AlarmTime) = dao.insertRecord(alarmTime)

    fun deleteRecord(alarmTime: AlarmTime) = dao.deleteRecord(alarmTime)

    /** Saves an edited alarm: a new one (no id yet) is inserted, a stored one written back. */
    fun store(alarmTime: AlarmTime) {
        if (alarmTime.id == 0L) BiddingBridge(dao, 0).insertAlarm(alarmTime) else update(alarmTime)
    }

    fun update(alarmTime: AlarmTime) {
        dao.updateRecord(alarmTime)
        arm(alarmTime)
    }

    fun delete(alarmTime: AlarmTime) {
        dao.deleteRecord(alarmTime)
        AlarmRinger.cancel(alarmTime)
    }

    private fun arm(alarmTime: AlarmTime) {
        if (alarmTime.active) AlarmRinger.schedule(alarmTime) else AlarmRinger.cancel(alarmTime)
    }
}
