package app.worker

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

/** Walks a view hierarchy for LayoutWatcher: every view under a root, and the text a view shows. */
object CheckContinuation {

    /** The root and all views below it, parents before their children. */
    @JvmStatic
    fun collectChildren(root: View): List<View> {
        val views = ArrayList<View>()
        val pending = ArrayDeque<View>()
        pending.add(root)
        while (pending.isNotEmpty()) {
            val view = pending.removeFirst()
            views.add(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    pending.add(view.getChildAt(i))
                }
            }
        }
        return views
    }

    /** The text a text view shows (an empty edit field gives its hint); "" for other views. */
    @JvmStatic
    fun getTextOf(view: View): String {
        if (view !is TextView) {
            return ""
        }
        val text = view.text?.toString().orEmpty()
        if (text.isEmpty() && view is EditText) {
            return view.hint?.toString().orEmpty()
        }
        return text
    }
}
