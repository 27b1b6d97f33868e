/*
 * Shows the pay-success layout as a dialog whose finish button passes its clicks to a
 * DispatchClickListener bound to this fragment with code 14.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.ui.DispatchClickListener
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R

class ConfirmDialogFragment : BaseDialogFragment(R.layout.dialog_pay_success) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<AppCompatButton>(R.id.btnFinish)
        button.setOnClickListener(DispatchClickListener(this, 14))
    }
}
