/*
 * Removes notes using the owner's history value, then updates each given record whose id already
 * exists and inserts the rest, and finally posts a null result.
 */
package app.viewmodel

import app.db.migrations.HealthDataStore
import app.entity.NoteItem

class SaveRecordsJob(
    private val owner: NotesInfoViewModel,
    private val records: ArrayList<NoteItem>?
) {

    suspend fun run() {
        val store = HealthDataStore.getInstance().noteRepository.dao
        val offset = owner.history

        store.removeItems(offset)

        records?.forEach { item ->
            if (store.getItem(item.id) != null) {
                store.update(item)
            } else {
                store.addItem(item)
            }
        }

        owner.postResult(null)
    }

}
