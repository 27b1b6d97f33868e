/*
 * Made only through create; toString gives the name, which StatsReporter logs as the event name.
 */
package tags

/** A log tag. */
class LogTag private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun create(name: String): LogTag = LogTag(name)
    }
}
