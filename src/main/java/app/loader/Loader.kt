package app.loader

/** Gives what is known for a model, or null. */
interface Loader {
    fun load(model: Any): Any?
}
