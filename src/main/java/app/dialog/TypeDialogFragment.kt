/*
 * A dialog that logs a display event when its view is created and wires two buttons. The boost
 * button goes to PickerConfirmListener with this dialog, its root view and code 7. The cancel
 * button goes to DispatchClickListener with code 18. Each instance also holds a public boolean
 * key-value entry with a default of false.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.binding2.AppContextHolder
import app.strings.StringDecoder
import app.ui.DispatchClickListener
import app.ui2.BaseDialogFragment
import app.util.ChartUpdateCallback as LocalStore
import com.ixvelio.bloodpressure.health.R
import com.google.android.material.snackbar.PickerConfirmListener

class TypeDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_type) {
    companion object {
        @JvmField
        var typeKey = StringDecoder.decode("")

        @JvmField
        val companion = DataUtils(1, 0.toByte())
    }

    val preference = LocalStore.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt(typeKey)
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
        // Only this listener also receives the root view. The cancel listener gets just the dialog
        // and a code.
        view.findViewById<AppCompatButton>(R.id.app_class_boost).setOnClickListener(PickerConfirmListener(this, view, 7))
        view.findViewById<AppCompatButton>(R.id.app_btn_cancel).setOnClickListener(DispatchClickListener(this, 18))
    }
}
