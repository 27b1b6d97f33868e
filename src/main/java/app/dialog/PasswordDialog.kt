/*
 * A centered dialog that switches the profile's debug flag on or off once the typed text matches
 * the profile's userId. Its title depends on the current debug flag. A tip line formats an integer
 * read from SessionCoordinator's cache holder after the settings are loaded. Two buttons pass the
 * input field to PinConfirmClickListener: mode 0 turns the flag on and mode 1 turns it off. A
 * third button goes to DispatchClickListener with code 21.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.binding2.AppContextHolder
import app.coroutine.SessionCoordinator
import app.bootstrap.AppInitializer
import app.strings.StringDecoder
import app.ui.DispatchClickListener
import app.ui2.BaseDialogFragment
import app.util.ChartUpdateCallback as LocalStore
import com.ixvelio.bloodpressure.health.R

class PasswordDialog : BaseDialogFragment(R.layout.layout_password_dialog) {
    /**
     * A boolean key-value entry with a default of false. PinConfirmClickListener saves the chosen
     * debug state through this field.
     */
    val preference = LocalStore.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), false)

    /**
     * Touching outside closes the dialog, and no cancelable flag is set here. Gravity, padding and
     * the full-width layout are skipped while the activity is finishing.
     */
    override fun configureDialog() {
        try {
            dialog?.let {
                it.setCanceledOnTouchOutside(true)
                val window = it.window
                if (window != null && !requireActivity().isFinishing) {
                    window.setGravity(Gravity.CENTER)
                    window.decorView.setPadding(0, 0, 0, 0)
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputPwd = view.findViewById<AppCompatEditText>(R.id.app_pwd_type)
        val devicePwdTip = view.findViewById<TextView>(R.id.app_password_tip)
        val resources = AppContextHolder.getContext().resources
        AppInitializer.helper.loadSettings()
        devicePwdTip.text = resources.getString(R.string.app_pwd_device_tip, SessionCoordinator.cacheHolder.loadIntSetting())
        val title = view.findViewById<AppCompatTextView>(R.id.app_text_title)
        // A null profile, or debug set to false, gives the show-dev-mode title. Only debug == true
        // gives the turn-off title.
        title.text = if (AppInitializer.helper.appComponent.profile?.debug == true) AppContextHolder.getString(R.string.app_title_turn_off_debug_mode) else AppContextHolder.getString(R.string.app_title_show_dev_mode)
        view.findViewById<AppCompatButton>(R.id.app_class_weak_pwd).setOnClickListener(PinConfirmClickListener(this, inputPwd, 0))
        view.findViewById<AppCompatButton>(R.id.app_reset_password).setOnClickListener(PinConfirmClickListener(this, inputPwd, 1))
        view.findViewById<AppCompatButton>(R.id.app_video_forgot_password_button).setOnClickListener(DispatchClickListener(this, 21))
    }
}
