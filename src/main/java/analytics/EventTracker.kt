package analytics

import android.util.Log
import app.analytics.EventCategory
import event.SlotInfo
import report.EventPriority
import tags.LogTag

/** Keeps the tracked events in memory, in order, until they are sent. */
class EventTracker {
    val events = ArrayList<TrackedEvent>()

    @Synchronized
    fun track(
        name: String,
        category: EventCategory,
        priority: EventPriority,
        params: Map<String, String>,
        metrics: Map<String, String>?,
        immediate: Boolean,
    ) {
        events.add(TrackedEvent(name, category, priority, LinkedHashMap(params), metrics?.let { LinkedHashMap(it) }, immediate))
    }

    /** A tracked event with its parameters and numeric metrics. */
    class TrackedEvent(
        val name: String,
        val category: EventCategory,
        val priority: EventPriority,
        val params: Map<String, String>,
        val metrics: Map<String, String>?,
        val immediate: Boolean,
    )

    companion object {
        /** Tracks on [tracker]; bits of [mask] mark the arguments left at their defaults (0x10: metrics, 0x20: immediate). */
        @JvmStatic
        fun track(
            tracker: EventTracker,
            name: String,
            category: EventCategory,
            priority: EventPriority,
            params: Map<String, String>,
            metrics: Map<String, String>?,
            immediate: Boolean,
            mask: Int,
        ) {
            tracker.track(name, category, priority, params, if (mask and 16 != 0) null else metrics, mask and 32 == 0 && immediate)
        }

        @JvmStatic
        fun logResult(tag: LogTag, result: SlotInfo) {
            Log.d(tag.name, result.toString())
        }
    }
}
