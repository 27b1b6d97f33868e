/*
 * Runs FetchStatusTask, stores its result as the owner's entries, and publishes a mutable copy.
 */
package app.viewmodel

class FetchItemsJob(
    private val owner: NotesInfoViewModel,
) {

    suspend fun run() {
        val source = FetchStatusTask().run()
        owner.entries = source
        owner.resultLiveData.value = source.toMutableList()
    }

}
