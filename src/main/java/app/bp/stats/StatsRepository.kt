package app.bp.stats

import ad.data.MeasurementDao

class StatsRepository(@JvmField val database: MeasurementDao) {
    /** The DAO under the names its callers use. */
    @JvmField val dao = database
    @JvmField val measurementDao = database
    @JvmField val recordDao = database
}
