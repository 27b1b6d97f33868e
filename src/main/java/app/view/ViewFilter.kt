package app.view

import android.text.InputType
import android.view.View
import android.widget.TextView

/** Views whose text must not be read: password, e-mail, phone, name and postal-address fields. */
object ViewFilter {

    @JvmStatic
    fun isExcluded(view: View): Boolean {
        if (view !is TextView) {
            return false
        }
        val type = view.inputType
        if (type and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_PHONE) {
            return true
        }
        return when (type and InputType.TYPE_MASK_VARIATION) {
            InputType.TYPE_TEXT_VARIATION_PASSWORD,
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
            InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
            InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS -> true
            else -> false
        }
    }
}
