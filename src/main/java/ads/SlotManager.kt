/*
 * Holds one ad slot's load listeners. addListener skips null and any listener already held, so
 * each appears once.
 */
package ads

import android.content.Context
import event.SlotInfo
import listeners.LoadListener

/** One ad slot's listeners. */
class SlotManager(val context: Context?, val slot: SlotInfo) {
    val listeners = ArrayList<LoadListener>()

    fun addListener(listener: LoadListener?) {
        if (listener != null && listener !in listeners) listeners.add(listener)
    }
}
