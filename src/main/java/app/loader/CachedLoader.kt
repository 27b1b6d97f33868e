package app.loader

/**
 * A loader that answers from [cache]; [kind] tells which model type it serves.
 */
class CachedLoader(val cache: LoaderCache, val kind: Int) : Loader {
    override fun load(model: Any): Any? = cache.get(model)
}
