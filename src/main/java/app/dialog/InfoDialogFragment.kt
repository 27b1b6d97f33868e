/*
 * Shows an information dialog whose only control is an OK button, wired to DispatchClickListener
 * with code 19. The dialog is centred, 90% of the screen width and wraps its content in height. An
 * instance recreated from saved state dismisses itself at once.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import app.ui.DispatchClickListener
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.R.id
import com.ixvelio.bloodpressure.health.R.layout

class InfoDialogFragment() : BaseDialogFragment(layout.fragment_dialog_info) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment was recreated. The state-loss variant dismisses it
        // without throwing even if state has already been saved.
        savedInstanceState?.let { super.dismissAllowingStateLoss() }
    }

    override fun applyWindowLayout() {
        var dialog: Dialog? = dialog
        try {
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(true)
                val window: Window? = dialog.getWindow()
                if (window != null && !requireActivity().isFinishing()) {
                    window.setGravity(Gravity.CENTER)
                    // On a 1080-pixel-wide screen the width is 972 pixels; -2 means the height
                    // wraps the content.
                    window.setLayout(
                        (getResources().getDisplayMetrics().widthPixels.toFloat() * 0.9f).toInt(),
                        -2
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnOk).setOnClickListener(
            DispatchClickListener(
                this,
                19
            )
        )
    }
}
