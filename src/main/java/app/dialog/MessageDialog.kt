/*
 * A cancellable dialog anchored to the bottom of the screen that shows three strings from a
 * QueryRecord passed in its arguments. The host becomes the title, the path labels the cancel
 * button, and the query labels the confirm button. Both buttons get CancelOrConfirmListener
 * objects holding this dialog, with mode 0 for cancel and 1 for confirm. Without arguments, the
 * view keeps its layout text and no click listeners are attached.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.model2.QueryRecord
import app.dialog.ConfirmCallback as MessageListener
import app.strings.StringDecoder
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.facebook.DialogFactory

class MessageDialog : BaseDialogFragment(R.layout.fragment_message_dialog) {
    companion object {
        @JvmField
        var typeKey = StringDecoder.decode("")

        @JvmField
        val companion = DialogFactory(24)
    }

    internal var data: QueryRecord? = null
    @JvmField var listener: MessageListener? = null

    /**
     * Zeroing the decor padding lets MATCH_PARENT reach the screen edges. Padding and size are
     * applied only while the activity is not finishing. Any exception is printed, and the window
     * then keeps its defaults.
     */
    override fun configureDialog() {
        try {
            dialog?.let {
                it.setCanceledOnTouchOutside(true)
                it.setCancelable(true)
                val window = it.window
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM)
                    if (!requireActivity().isFinishing) {
                        window.decorView.setPadding(0, 0, 0, 0)
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the stored value is missing or is not a QueryRecord, this cast throws.
            data = it.getSerializable(typeKey) as QueryRecord
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data?.let {
            view.findViewById<AppCompatTextView>(R.id.app_title_account).text = it.host
            view.findViewById<AppCompatButton>(R.id.app_btn_cancel).let { p ->
                p.text = it.path
                p.setOnClickListener(CancelOrConfirmListener(this, 0))
            }
            view.findViewById<AppCompatButton>(R.id.app_captcha_confirm).let { n ->
                n.text = it.query
                n.setOnClickListener(CancelOrConfirmListener(this, 1))
            }
        }
    }
}
