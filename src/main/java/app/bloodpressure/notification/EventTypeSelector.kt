package app.bloodpressure.notification

/**
 * The branch table of NotificationHelper.showNotification's choices by kind: entry i is the branch
 * the kind of ordinal i takes (the branches are numbered by ordinal). showNotification reads
 * instance so the table exists before the first choice.
 */
class EventTypeSelector private constructor() {

    companion object {
        @JvmField
        val instance: IntArray = IntArray(ActionCode.entries.size) { it }
    }
}
