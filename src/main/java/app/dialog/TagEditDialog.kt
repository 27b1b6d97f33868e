/*
 * A centered dialog that cannot be cancelled and is used to enter a tag. The existing tag list
 * comes in through its arguments. It keeps references to the input field and to a hint label so
 * that onResume can reset them. The cancel and confirm buttons get NoteSaveListener objects
 * holding this dialog, with modes 0 and 1. The tags, tagInput and hintView fields are public, so
 * code holding the dialog can read them.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.handlers.NotesInfoClickHandler
import app.strings.StringDecoder
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.facebook.DialogFactory

class TagEditDialog : BaseDialogFragment(R.layout.layout_tag_edit_dialog) {
    companion object {
        @JvmField
        var tagsKey = StringDecoder.decode("")

        @JvmField
        val companion = DialogFactory(29)
    }

    var listener: NotesInfoClickHandler? = null
    var tags: MutableList<String>? = null
    var tagInput: AppCompatEditText? = null
    var hintView: AppCompatTextView? = null

    /**
     * Neither the back key nor an outside touch closes this dialog, so it leaves only through
     * code, such as the button listeners. Gravity is set through the window attributes, and size
     * and padding are skipped while the activity is finishing.
     */
    override fun configureDialog() {
        try {
            dialog?.let {
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(false)
                val window = it.window
                if (window != null) {
                    window.attributes.gravity = Gravity.CENTER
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
            val stringArray = it.getStringArray(tagsKey)
            // A missing key leaves tags null. An array present under the key becomes a mutable
            // list built from its entries.
            tags = stringArray?.toMutableList()
        }
    }

    /**
     * onResume follows onViewCreated, so the fields normally hold this view's widgets. Each resume
     * clears the input and hides and empties the hint, so typed text and any hint do not survive
     * leaving the screen and coming back.
     */
    override fun onResume() {
        super.onResume()
        tagInput?.setText(null)
        hintView?.let {
            it.visibility = View.GONE
            it.text = ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagInput = view.findViewById(R.id.app_input_confirm)
        hintView = view.findViewById(R.id.app_label)
        view.findViewById<AppCompatButton>(R.id.app_btn_cancel).setOnClickListener(NoteSaveListener(this, 0))
        view.findViewById<AppCompatButton>(R.id.app_captcha_confirm).setOnClickListener(NoteSaveListener(this, 1))
    }
}
