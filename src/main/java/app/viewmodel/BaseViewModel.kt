/*
 * Base for screen view models: it holds preference items and an ads-availability LiveData,
 * forwards navigation to postNavigation, and decides from stored settings, the notification flag
 * and the API level whether consent-related UI applies.
 */
package app.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.db.migrations.HealthDataStore
import app.permission.PermissionChecker
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import app.util.PreferenceAccess

public abstract class BaseViewModel : IntentViewModel() {

    @JvmField
    public final val lastShownTime: PrefItem = PreferenceAccess
        .newLongKeyValue(AppContextHolder, StringDecoder.decode(""), 0L)

    @JvmField
    public final val counter: PrefItem = PrefItem(StringDecoder.decode(""), 0, 0)

    @JvmField
    public final val adsAvailable: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /** Asks the screen to start [target] (see postNavigation). */
    fun navigateTo(intent: android.content.Intent?, target: Class<*>, isResult: Boolean) {
        postNavigation(intent, target, isResult)
    }

    public final fun refreshConsentState() {
        val settings = HealthDataStore.getSharedContainer().settingsSource.latest()
        // Null settings give false; otherwise true only when the notification flag is off, the API
        // level is 33 or later and the settings' strikethrough is set.
        this.adsAvailable.value = settings?.let {
            !PermissionChecker.areNotificationsEnabled2 &&
                Build.VERSION.SDK_INT >= 33 && it.strikethrough
        } ?: false
    }

    companion object {
        @JvmStatic
        fun shouldShowConsentForm(): Boolean {
            val accepted = PreferenceAccess
                .newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), false)
            // True only when the stored flag (default false) loads as false, the API level is at
            // least 33 and the notification flag is off.
            if (!(accepted.load() as Boolean) && Build.VERSION.SDK_INT >= 33) {
                if (!PermissionChecker.areNotificationsEnabled2) {
                    return true
                }
            }
            return false
        }
    }
}
