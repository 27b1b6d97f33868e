/*
 * Keeps a shared stack of Activity instances and finishes or queries them by their exact class.
 * The stack is null until something assigns it, and one shared instance is built lazily under a
 * lock.
 */
package app.chart

import android.app.Activity
import java.util.Stack

class ActivityStack {
    var activityStack: Stack<Activity>? = null
    fun finishActivity(cls: Class<*>) {
        val activityStack = this.activityStack
        if (activityStack != null) {
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next() as Activity
                // The class must match exactly, so instances of subclasses of cls are left alone.
                if (activity.javaClass == cls) {
                    // Removing through the iterator keeps the walk valid, so every matching
                    // instance is dropped and finished in one pass.
                    iterator.remove()
                    activity.finish()
                }
            }
        }
    }

    fun isActivityRunning(cls: Class<*>): Boolean {
        val activityStack = this.activityStack
        if (activityStack != null) {
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next() as Activity
                if (activity.javaClass == cls) {
                    // Only the first instance of cls that is found decides the answer. When it is
                    // finishing, false is returned right after its removal, so later instances are
                    // never checked and the loop ends before it can see the changed stack.
                    if (!activity.isFinishing) {
                        return true
                    }
                    // A finishing instance is dropped from the stack
                    val activityStack2 = this.activityStack
                    if (activityStack2 != null) {
                        activityStack2.remove(activity)
                    }
                    return false
                }
            }
        }
        return false
    }

    companion object {
        val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityStack() }
    }
}
