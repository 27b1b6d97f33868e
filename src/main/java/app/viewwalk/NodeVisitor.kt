package app.viewwalk

import android.view.View
import app.dialog.ViewVisitor
import org.json.JSONObject

/** Visits one view of the tree walk: reads its state through [processor] and goes on to its children. */
interface NodeVisitor {
    fun visit(view: View, processor: ViewVisitor, state: JSONObject, isTopLevel: Boolean)
}
