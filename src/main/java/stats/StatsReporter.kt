package stats

import android.util.Log
import tags.LogTag

/** Logs the user's actions on pages and dialogs. */
object StatsReporter {
    @JvmStatic
    fun report(tag: LogTag, origin: StatsOrigin?, page: StatsPage, action: StatsAction) {
        Log.i(tag.name, "$page $action ${origin ?: ""}")
    }

    @JvmStatic
    fun reportSelection(tag: LogTag, page: StatsPage, action: StatsAction, origin: StatsOrigin, source: StatsSource) {
        Log.i(tag.name, "$page $action $origin $source")
    }
}
