/*
 * One editor-action listener that serves two kinds of target, chosen by the mode given at
 * construction. Modes 0 and 1 treat the target as a GlucoseInputDialog and validate its first or
 * second field when the Next action arrives. Any other mode treats the target as an
 * EditDetailListActivity and acts only on Done.
 */
package app.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.strings.StringDecoder
import app.viewmodel.TargetRangeViewModel
import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity

class EditorActionListener(
    val target: Any,
    val actionId: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The branch uses the constructor's actionId, which is the mode. The parameter of the same
        // name is the IME action.
        when (this.actionId) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    (target as GlucoseInputDialog).validateInput(ListBindingBase.FIRST)
                }
                // Returning false leaves the Next action unconsumed, so the default focus move
                // still happens after validation.
                return false
            }
            1 -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    (target as GlucoseInputDialog).validateInput(ListBindingBase.SECOND)
                }
                return false
            }
            else -> {
                // On Done, the activity's view model runs inputValid and the keyboard is hidden. A
                // null view model skips the validation call.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val activity = target as EditDetailListActivity
                    (activity.viewModel as TargetRangeViewModel?)?.inputValid()
                    // Any failure while getting the input service or hiding the keyboard is
                    // printed and ignored, and the Done action still counts as handled.
                    try {
                        val im = activity.getSystemService(StringDecoder.decode("")) as InputMethodManager
                        im.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                return false
            }
        }
    }
}
