package app.loader

/**
 * The last [maxSize] results of a loader, the least recently used dropped first.
 */
open class LoaderCache(val maxSize: Int) {
    private val entries = object : LinkedHashMap<Any, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any?>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(model: Any): Any? = entries[model]
}
