/*
 * A dialog created through newInstance, which puts a mode into the arguments and sets the listener
 * directly on the instance. On first creation it reads the mode back, and for modes 0, 1 and 2 it
 * saves the current time in milliseconds to a long key-value entry. A rebuild from saved state
 * dismisses the dialog instead. When the view is created, it logs a display event and wires its
 * action button and close icon to ConfirmClickListener with modes 0 and 1.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.binding2.AppContextHolder
import app.strings.StringDecoder
import app.ui2.BaseDialogFragment
import app.util.ChartUpdateCallback as LocalStore
import com.ixvelio.bloodpressure.health.R
import com.facebook.DialogFactory

class TimestampChoiceDialog : BaseDialogFragment(R.layout.layout_timestamp_choice_dialog) {
    companion object {
        @JvmField
        val companion = DialogFactory(21)

        /** The prompt in [mode] (read back in onCreate), answering [listener]. */
        @JvmStatic
        fun newInstance(mode: Int, listener: DismissCallback?): TimestampChoiceDialog {
            val dialog = TimestampChoiceDialog()
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(""), mode)
            dialog.arguments = bundle
            // The listener lives only on this instance and not in the bundle, so a system-rebuilt
            // instance would have a null listener. onCreate dismisses rebuilt instances.
            dialog.listener = listener
            return dialog
        }
    }

    /**
     * The value stays -1 when the arguments are missing or hold no mode, and then no time is
     * saved.
     */
    var mode = -1
    @JvmField var listener: DismissCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            super.dismissAllowingStateLoss()
        } else {
            arguments?.let {
                mode = it.getInt(StringDecoder.decode(""), -1)
            }
            // Mode 0 has its own save call, and modes 1 and 2 share another. Any other value saves
            // nothing. Each save uses a freshly created entry with a default of 0.
            when (mode) {
                0 -> {
                    LocalStore.newLongKeyValue(AppContextHolder, StringDecoder.decode(""), 0L).save(System.currentTimeMillis())
                }
                1, 2 -> {
                    LocalStore.newLongKeyValue(AppContextHolder, StringDecoder.decode(""), 0L).save(System.currentTimeMillis())
                }
            }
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
        view.findViewById<Button>(R.id.app_btn_action).setOnClickListener(ConfirmClickListener(this, 0))
        view.findViewById<ImageView>(R.id.app_img_close).setOnClickListener(ConfirmClickListener(this, 1))
    }
}
