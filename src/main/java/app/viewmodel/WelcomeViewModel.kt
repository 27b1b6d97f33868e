/*
 * Reads a stored unit code when created and publishes the matching unit. openWelcome then either
 * posts an empty result or opens the welcome screen with the current page index.
 */
package app.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.ui2.IntentViewModel
import app.binding2.AppContextHolder
import app.binding2.BloodPressureClassifier
import app.binding2.PrefItem
import app.model2.UnitSystem
import app.strings.StringDecoder as AppConstants
import com.ixvelio.bloodpressure.health.view.activity.WelcomeActivity

class WelcomeViewModel : IntentViewModel() {
    @JvmField
    val settings = PrefItem(AppConstants.decode(""), UnitSystem.DEFAULT.code, 0)
    @JvmField
    val state = MutableLiveData<Any>()
    @JvmField
    var showWelcome = false
    /**
     * Read only when the intent is built, so it must be set before openWelcome is called.
     */
    var pageIndex = 0
    init {
        // The loaded value is cast to Number and truncated to an Int; a value of any other type
        // throws ClassCastException.
        state.value = BloodPressureClassifier.unitFromCode((settings.load() as Number).toInt())
    }
    fun openWelcome() {
        // While showWelcome is false, no intent is built and callers get a null result instead.
        if (!showWelcome) {
            postResult(null)
            return
        }
        val intent = Intent(AppContextHolder.getContext(), WelcomeActivity::class.java).apply {
            putExtra(AppConstants.decode(""), pageIndex)
        }
        postNavigation(intent, WelcomeActivity::class.java, true)
    }
}
