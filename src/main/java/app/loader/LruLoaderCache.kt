package app.loader

/**
 * Loaded models keyed by model, holding at most [maxSize] of them; the least recently used go first.
 */
class LruLoaderCache(maxSize: Long) : LoaderCache(maxSize.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
