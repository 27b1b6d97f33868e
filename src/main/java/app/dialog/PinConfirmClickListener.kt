/*
 * Handles clicks on the two buttons of PasswordDialog. Both modes compare the typed text with the
 * profile's userId and show an error toast when they differ. On a match, they set the profile's
 * debug flag, save the same value to the dialog's preference, and dismiss the dialog. Mode 0 sets
 * the flag to true, and any other mode sets it to false.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.binding2.showToast
import app.bootstrap.AppInitializer
import com.ixvelio.bloodpressure.health.R

class PinConfirmClickListener(
    val owner: PasswordDialog,
    val input: AppCompatEditText,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val inputValue: String = input.text.toString()
                val storedId = AppInitializer.helper.appComponent.profile?.userId
                // A null profile makes storedId null, which never equals a String, so the input is
                // rejected. The text is not trimmed: with userId "1234", the input "1234" passes
                // but " 1234" fails.
                val valid = storedId == inputValue
                if (!valid) showToast(R.string.app_pin_flag_error)
                if (valid) {
                    AppInitializer.helper.appComponent.profile?.debug = true
                    owner.preference.save(true)
                    owner.dismissAllowingStateLoss()
                }
            }
            else -> {
                val inputValue: String = input.text.toString()
                val storedId = AppInitializer.helper.appComponent.profile?.userId
                val valid = storedId == inputValue
                if (!valid) showToast(R.string.app_pin_flag_error)
                if (valid) {
                    AppInitializer.helper.appComponent.profile?.debug = false
                    owner.preference.save(false)
                    owner.dismissAllowingStateLoss()
                }
            }
        }
    }
}
