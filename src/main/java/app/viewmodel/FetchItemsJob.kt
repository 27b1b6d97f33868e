package app.viewmodel

class FetchItemsJob(
    private val owner: SelectionViewModel2,
) {

    suspend fun run() {
        val source = owner.loadEntries()
        owner.entries = source
        owner.resultLiveData.value = source.toMutableList()
    }

}
