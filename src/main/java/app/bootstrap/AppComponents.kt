package app.bootstrap

import app.dispatch.CallbackDispatcher
import registry.SlotRegistry
import java.util.concurrent.ConcurrentHashMap

/** The ad components the placements share, built once. */
object AppComponents {
    private val ads by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdComponents() }

    @JvmStatic
    fun ads(): AdComponents = ads

    /** Loaded placements by slot, and the index of cached placements by cache key. */
    class AdComponents {
        @JvmField
        val slotRegistry = SlotRegistry()

        @JvmField
        val cacheIndex = CacheIndex()
    }

    /**
     * Cached placements by cache key; [listener] is the dispatcher whose primary map holds the
     * lists. [refresh] drops the keys left with no placement.
     */
    class CacheIndex {
        @JvmField
        val listener: Any = CallbackDispatcher(0)

        fun refresh() {
            @Suppress("UNCHECKED_CAST")
            val byKey = (listener as CallbackDispatcher).primary as ConcurrentHashMap<Any?, MutableList<Any?>?>
            val iterator = byKey.entries.iterator()
            while (iterator.hasNext()) {
                val placements = iterator.next().value
                if (placements == null || placements.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }
}
