/*
 * As lifecycle callbacks, it acts only on creation and destruction, and the other five callbacks
 * do nothing.
 */
package events

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.extras.Extras
import java.util.Stack

/**
 * Keeps Extras.activityStack() in step with the open activities: pushed when created, removed
 * when destroyed. kind 0 is the application's tracker.
 */
class ActivityCallbacks(private val kind: Int) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val holder = Extras.activityStack()
        // The holder can start without a stack, so one is made on the first creation and stored
        // back, and later pushes and removals share it.
        val stack = holder.activityStack ?: Stack<Activity>().also { holder.activityStack = it }
        stack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // If no stack was ever made, nothing happens. Otherwise the first equal entry is removed,
        // and an activity that was never pushed leaves the stack unchanged.
        Extras.activityStack().activityStack?.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
