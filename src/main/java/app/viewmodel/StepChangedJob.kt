package app.viewmodel

/**
 * Saves the drink on the water screen (the insert of [saveReadingLambda]), then raises the loading
 * step that leads to the result page.
 */
class StepChangedJob(private val owner: ResultViewModel) {

    suspend fun run() = owner.saveReadingLambda()
}
