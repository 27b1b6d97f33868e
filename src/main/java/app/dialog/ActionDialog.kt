/*
 * A dialog fragment that dismisses itself when it is rebuilt from saved state. Otherwise it gives
 * its action button and its close icon a BaseChartFragment click listener, each built with this
 * dialog and a mode of 0 or 1.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R

class ActionDialog : BaseDialogFragment(R.layout.layout_action_dialog) {
    var listener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system re-created the dialog, so it is closed at once
        // instead of being shown again.
        if (savedInstanceState != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.app_btn_action).setOnClickListener(BaseChartFragment(this, 0))
        view.findViewById<ImageView>(R.id.app_img_close).setOnClickListener(BaseChartFragment(this, 1))
    }
}
