/*
 * One shared list, changed only under the companion's lock.
 */
package favorites

import selection.Selection

/** The selections used, most recent last. */
class HistoryStore {
    companion object {
        private val recorded = ArrayList<Selection>()

        @JvmStatic
        @Synchronized
        fun record(selection: Selection) {
            // Removing an equal entry first keeps each selection once, so recording A, B, A leaves
            // B, A.
            recorded.remove(selection)
            recorded.add(selection)
        }
    }
}
