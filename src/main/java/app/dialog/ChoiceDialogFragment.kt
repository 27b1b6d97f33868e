/*
 * Shows a dialog with two buttons that both use the same ExportDao listener class, given this
 * fragment and index 0 for btn1 or index 1 for the second button. callback stays null until
 * something outside this class assigns it.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.R.id
import com.ixvelio.bloodpressure.health.R.layout

class ChoiceDialogFragment() : BaseDialogFragment(layout.fragment_dialog_choice) {
    @JvmField var callback: DeleteListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.btn1).setOnClickListener(
            ExportDao(
                this,
                0
            )
        )
        view.findViewById<AppCompatButton>(2131362426).setOnClickListener(
            ExportDao(
                this,
                1
            )
        )
    }
}
