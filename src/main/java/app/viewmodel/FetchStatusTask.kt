/*
 * Reads NoteItems through getAllImpressions on statsHolder's dao; the cast throws
 * ClassCastException if that dao is not an ImpressionDao.
 */
package app.viewmodel

import ad.data.ImpressionDao
import app.db.migrations.HealthDataStore
import app.entity.NoteItem

internal class FetchStatusTask {
    fun run(): List<NoteItem> {
        val db = HealthDataStore
        return (db.statsHolder.dao as ImpressionDao).getAllImpressions()
    }
}
