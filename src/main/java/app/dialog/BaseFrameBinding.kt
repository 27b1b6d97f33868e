package app.dialog

import android.view.View
import android.widget.EditText

/** A range input losing focus is checked like a confirmed one; gaining focus puts the cursor last. */
class BaseFrameBinding(val dialog: GlucoseInputDialog, val input: EditText, val index: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            input.setSelection(input.length())
        } else {
            dialog.validateInput(ListBindingBase.values()[index])
        }
    }
}
