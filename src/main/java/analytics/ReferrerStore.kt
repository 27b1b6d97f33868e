package analytics

import util.StringPreference

/** The install referrer, read once from the install-referrer service and kept. */
class ReferrerStore {
    val referrerPreference = StringPreference("referrer", "", 0)
    private val sourcePreference = StringPreference("referrer_source", "", 0)

    fun referrer(): String = referrerPreference.read("", referrerPreference.key) as String

    /** Keeps the source and medium the referrer resolves to. */
    fun update(source: String, medium: String) {
        sourcePreference.put(source, "referrer_source")
        sourcePreference.put(medium, "referrer_medium")
    }
}
