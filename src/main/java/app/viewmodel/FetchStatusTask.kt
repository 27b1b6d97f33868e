package app.viewmodel

import app.db.migrations.HealthDataStore

internal class FetchStatusTask {
    fun run(): List<DataPointEntity> {
        val db = HealthDataStore
        return db.statsHolder.impressionDao.getAllImpressions()
    }
}
