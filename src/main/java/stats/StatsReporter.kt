package stats

import android.os.Bundle
import app.binding2.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import tags.LogTag

/**
 * Logs the user's actions on pages and dialogs as Firebase Analytics events named by their tag,
 * with the page, the action and, where given, the origin and the source.
 */
object StatsReporter {
    @JvmStatic
    fun report(tag: LogTag, origin: StatsOrigin?, page: StatsPage, action: StatsAction) {
        log(tag, page, action, origin, null)
    }

    @JvmStatic
    fun reportSelection(tag: LogTag, page: StatsPage, action: StatsAction, origin: StatsOrigin, source: StatsSource) {
        log(tag, page, action, origin, source)
    }

    private fun log(tag: LogTag, page: StatsPage, action: StatsAction, origin: StatsOrigin?, source: StatsSource?) {
        val bundle = Bundle()
        bundle.putString("page", page.name)
        bundle.putString("action", action.name)
        if (origin != null) bundle.putString("origin", origin.name)
        if (source != null) bundle.putString("source", source.name)
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(tag.name, bundle)
    }
}
