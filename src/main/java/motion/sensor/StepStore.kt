package motion.sensor

import app.binding2.getStartOfDay
import app.bp.stats.BackupDao
import app.entity.Interval

/** Today's steps row: the latest one when it is from today, else a new one for today at zero steps. */
fun BackupDao.getRecord(): Interval {
    val latest = latest()
    if (latest != null && latest.timestamp >= getStartOfDay()) {
        return latest
    }
    return Interval(0L, 0, 0, System.currentTimeMillis())
}

/** Stores the steps row: a new row (id 0) is inserted, a stored one written back. */
fun BackupDao.save(record: Interval) {
    if (record.id != 0L) {
        update(record)
        return
    }
    insert(record)
}
