package app.db

import app.bp.stats.BackupDao
import app.entity.Interval

/** The steps rows as the step-goal editor writes them: a new row is made, given its goal, and stored. */
class UserDao(@JvmField val dao: BackupDao) {

    /** A new steps row for now, at 0 steps. */
    fun create(): Interval = Interval(0L, 0, 0, System.currentTimeMillis())

    fun insert(interval: Interval) = dao.insert(interval)
}
