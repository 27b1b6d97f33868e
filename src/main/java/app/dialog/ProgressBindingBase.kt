/*
 * Shows one BodyMetrics result in a centered dialog: a category icon, a category label, the
 * numeric bmi and a back button. onCreate takes the result from the fragment arguments under
 * RESULT_KEY, and onViewCreated renders it. With no arguments the result stays null and nothing is
 * bound.
 */
package app.dialog

import app.entity.BodyMetrics
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.strings.StringDecoder
import app.ui.DispatchClickListener
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R

class ProgressBindingBase : BaseDialogFragment(R.layout.dialog_bmi_result) {

    /**
     * Null until onCreate reads the arguments. While it stays null, onViewCreated skips every
     * binding, including the back button listener.
     */
    @JvmField
    var bmiResult: BodyMetrics? = null

    companion object {
        /**
         * Callers must store the BodyMetrics under this field's value. Read the field at use time,
         * because the companion init overwrites its starting value.
         */
        @JvmField
        var RESULT_KEY = "BMI_RESULT_DATA"

        init {
            // The plain key is replaced by the decoded one when the class loads.
            RESULT_KEY = StringDecoder.decode("")
        }
    }

    /**
     * Returns early when there is no dialog or window or the activity is finishing. Otherwise the
     * window is centered at full width and wrap-content height, and any exception is printed and
     * ignored.
     */
    override fun setupWindow() {
        try {
            val dialog = dialog ?: return
            val win = dialog.window ?: return
            if (requireActivity().isFinishing) return
            win.run {
                setGravity(Gravity.CENTER)
                decorView.setPadding(0, 0, 0, 0)
                setLayout(-1, -2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // When arguments exist but lack this key or hold another type, the cast throws.
            bmiResult = getSerializable(RESULT_KEY) as BodyMetrics
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bmiResult?.run {
            // The icon and the label come from the same category object, so the two views always
            // describe the same category.
            val category = getCategory()
            view.findViewById<AppCompatImageView>(R.id.imgFaceIcon).setImageResource(category.iconRes)
            view.findViewById<AppCompatTextView>(R.id.tvBmiStatus).setText(category.label)
            // bmi is shown through toString with no rounding or formatting applied here.
            view.findViewById<AppCompatTextView>(R.id.tvBmiValue).setText(bmi.toString())
            view.findViewById<AppCompatButton>(R.id.btnBack).setOnClickListener(
                DispatchClickListener(this@ProgressBindingBase, 13)
            )
        }
    }
}
