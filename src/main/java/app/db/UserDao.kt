package app.db

import app.bp.stats.BackupDao
import app.entity.Interval
import motion.sensor.save

/** The steps rows as the step-goal editor writes them: today's row is given its goal and stored. */
class UserDao(@JvmField val dao: BackupDao) {

    /** Today's steps row, or a new one for today at 0 steps when there is none. */
    fun create(): Interval = dao.getLatest()

    /** Stores the row: a new one is inserted, today's stored one written back. */
    fun insert(interval: Interval) = dao.save(interval)
}
