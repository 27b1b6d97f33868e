/*
 * Holds an enabled flag, a tag and an action code; the tag-only constructor sets enabled to false
 * and the code to NONE.
 */
package app.bloodpressure.notification

data class ReportKey(val enabled: Boolean, val tag: String, val mode: ActionCode) {
    constructor(tag: String) : this(false, tag, ActionCode.NONE)
}
