package app.viewmodel

/** What a history link in a list row can ask its view model for: open the history screen. */
interface ItemActions {
    fun openHistory()
}
