package appevents

import android.app.Activity
import android.view.View

/** Finds the root view of an activity's window (null while it has none). */
object ViewFinder {

    @JvmStatic
    fun find(activity: Activity?): View? {
        if (activity == null) {
            return null
        }
        return try {
            activity.window?.decorView?.rootView
        } catch (e: Exception) {
            null
        }
    }
}
