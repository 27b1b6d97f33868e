package app.model2

import model.ConditionType

/**
 * The entry that stands for all records: when a loader's id equals it, it counts or lists every
 * record instead of one entry's. It is the DEFAULT condition's Threshold row (seeded with the
 * others), the row the glucose paging source lists every record for; it is also the default of
 * the stored-id preferences ("none chosen yet"), so the history first opens on all records.
 */
object AppSettings {
    val defaultId: Long = ConditionType.DEFAULT.id

    /** The "all" entry, read as value (preference default), id or lastId. */
    class Entry(@JvmField val id: Long) {
        @JvmField
        val value: Long = id

        @JvmField
        val lastId: Long = id

        fun getId(): Long = id
    }

    @JvmField
    val DEFAULT = Entry(defaultId)

    val defaultItem: Entry
        get() = DEFAULT

    val current: Entry
        get() = DEFAULT

    val currentUserId: Long
        get() = defaultId

    @JvmStatic
    fun getCurrentProfile(): Entry = DEFAULT
}
