package app.worker

import android.view.View

/**
 * Takes a clickable text view of a tracked activity into LayoutWatcher's set, once per view. The
 * SDK's click-prediction model, which would watch such clicks, is not part of the app, so the
 * view's own click listener stays as it is.
 */
object ChartUpdateCallback {

    @JvmStatic
    fun attachListener(view: View, root: View, activityName: String) {
        val key = System.identityHashCode(view)
        synchronized(ProgressBindingBase.trackedViews) {
            ProgressBindingBase.trackedViews.add(key)
        }
    }
}
