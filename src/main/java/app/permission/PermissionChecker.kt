/*
 * Reads the app's current grant state for notifications, exact alarms, all-files access and one
 * runtime permission, using the app context from AppContextHolder and, for one case, a stored
 * boolean flag. Each check is a getter or function, so every read asks the system again instead of
 * caching. PermissionContract.parseResult calls these checks after a launch returns.
 * RequestContract folds the library's multiple-permission request into one all-granted answer.
 */
package app.permission

import app.binding2.AppContextHolder
import app.strings.StringDecoder
import android.app.AlarmManager
import android.content.pm.PackageManager
import android.os.Build
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.chart.util.ChartUpdateCallback
object PermissionChecker {

    /**
     * Reports the app-wide notification switch from NotificationManagerCompat; per-channel
     * settings are not consulted.
     */
    val areNotificationsEnabled2: Boolean
        get() {
            val manager = NotificationManagerCompat.from(AppContextHolder.context)
            return manager.areNotificationsEnabled()
        }

    // Posts a refresh to the view when the stored flag for the current type is set.
    fun postSettingsResult(checker: PermissionChecker, view: View?) {
        // Only ordinals 2 and 5 of ConfigHolder.DEFAULT read the stored flag, which defaults to
        // false; any other ordinal counts as not granted.
        val type = ConfigHolder.DEFAULT
        val granted =
            if (type.ordinal != 2) {
                if (type.ordinal != 5) {
                    false
                } else {
                    val pref = app.util.ChartUpdateCallback.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), false)
                    pref.load() as Boolean
                }
            } else {
                val pref = app.util.ChartUpdateCallback.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), false)
                pref.load() as Boolean
            }
        // Nothing is posted when the flag is false or the view is null.
        if (granted) {
            view?.post(ChartUpdateCallback(5))
        }
    }

    /** postSettingsResult for callers that pass only the view. */
    fun postSettingsResult(view: View?) = postSettingsResult(this, view)

    val canScheduleExactAlarmsCompat: Boolean
        get() {
            // AlarmManager.canScheduleExactAlarms exists only from API 31, and earlier versions
            // need no such grant, so they report true; on newer versions a failed lookup reports
            // false.
            return if (Build.VERSION.SDK_INT >= 31) {
                try {
                    val alarmManager =
                        AppContextHolder.context.getSystemService(StringDecoder.decode("")) as AlarmManager
                    alarmManager.canScheduleExactAlarms()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } else {
                true
            }
        }
    /** The special access of Android 11 and later: access to all files (none exists below it). */
    fun isAndroid11SpecialAccessGranted(): Boolean =
        Build.VERSION.SDK_INT >= 30 && android.os.Environment.isExternalStorageManager()

    val hasStoragePermission: Boolean
        get() {
            // Below API 29 no check is made and the result is true.
            if (Build.VERSION.SDK_INT >= 29) {
                val context = AppContextHolder.context
                val permission = StringDecoder.decode("")
                return ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
            return true
        }

    /** Asks for the permissions it is given; the result is whether all of them were granted. */
    class RequestContract : ActivityResultContract<Array<String>, Boolean>() {
        private val request = ActivityResultContracts.RequestMultiplePermissions()

        override fun createIntent(context: Context, input: Array<String>): Intent = request.createIntent(context, input)

        /**
         * The delegate returns a synchronous result only when nothing needs asking; all over an
         * empty map is true, so an empty input also ends as true.
         */
        override fun getSynchronousResult(context: Context, input: Array<String>) =
            request.getSynchronousResult(context, input)?.let { SynchronousResult(it.value.values.all { granted -> granted }) }

        /**
         * An empty map, as after a cancelled request, gives false, and so does a mixed map such as
         * {A=true, B=false}.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            request.parseResult(resultCode, intent).let { it.isNotEmpty() && it.values.all { granted -> granted } }
    }
}
