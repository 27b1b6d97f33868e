/*
 * A single callback that is handed a result, which may be null.
 */
package flow

interface ResultReceiver {
    fun deliver(result: Any?)
}
