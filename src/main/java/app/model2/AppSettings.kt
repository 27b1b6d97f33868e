package app.model2

/**
 * The entry that stands for all records: when a loader's id equals it, it counts or lists every
 * record instead of one entry's. Room row ids start at 1, so the id is never a stored row's;
 * it is also the default of the stored-id preferences ("none chosen yet").
 */
object AppSettings {
    const val defaultId: Long = -1L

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
