/*
 * A confirmation dialog that dismisses itself when it is rebuilt from saved state. Each time its
 * view is created, it logs a dialog display event. It then gives its action button and its close
 * icon ConfirmButtonListener objects with modes 0 and 1.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.handlers.ConfirmListener
import app.strings.StringDecoder
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R

class ConfirmDialog : BaseDialogFragment(R.layout.layout_confirm_dialog) {
    var listener: ConfirmListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is logged in onViewCreated rather than onCreate, so a view re-created while
        // the dialog lives logs the event again.
        AnalyticsLogger.logWithFrom(
            StringDecoder.decode(""),
            EventCategory.DIALOG,
            EventAction.DISPLAY,
            EventLabel.DIALOG
        )
        view.findViewById<Button>(R.id.app_btn_action).setOnClickListener(ConfirmButtonListener(this, 0))
        view.findViewById<ImageView>(R.id.app_img_close).setOnClickListener(ConfirmButtonListener(this, 1))
    }
}
