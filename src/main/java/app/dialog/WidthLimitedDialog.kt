/*
 * A centered dialog sized to 90 percent of the screen width. It can be cancelled but ignores
 * outside touches. Key presses reach BackKeyListener before the dialog's own handling. Rebuilt
 * instances dismiss themselves in onCreate. Otherwise the view logs a display event, and its
 * single action button goes to DispatchClickListener with code 20.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.strings.StringDecoder
import app.ui.DispatchClickListener
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R

class WidthLimitedDialog : BaseDialogFragment(R.layout.layout_width_limited_dialog) {
    @JvmField
    var listener: DismissCallback? = null


    override fun configureDialog() {
        try {
            dialog?.let {
                // A dialog offers key events to its OnKeyListener first, so if BackKeyListener
                // returns true, the back press does not cancel the dialog.
                it.setOnKeyListener(BackKeyListener(this))
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(true)
                val window = it.window
                if (window != null && !requireActivity().isFinishing) {
                    window.setGravity(Gravity.CENTER)
                    val widthPixels = resources.displayMetrics.widthPixels
                    // The width is truncated toward zero. A 1080 px screen gives 1080 × 0.9 = 972
                    // px, and a 1079 px screen gives 971.1, which becomes 971 px. The height wraps
                    // the content.
                    window.setLayout((widthPixels * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent2(
            StringDecoder.decode(""),
            null,
            EventCategory.DIALOG,
            EventAction.DISPLAY
        )
        view.findViewById<Button>(R.id.app_btn_action).setOnClickListener(DispatchClickListener(this, 20))
    }
}
