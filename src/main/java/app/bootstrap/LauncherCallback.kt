package app.bootstrap

import androidx.activity.result.ActivityResultCallback
import app.ui.BloodPressureFragment

/**
 * Result of a settings screen the app opened. 5: the home page's exact-alarm settings; once exact
 * alarms are allowed, the reminder prompt is offered.
 */
class LauncherCallback(val target: Any?, val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when (kind) {
            5 -> if (result) (target as BloodPressureFragment).showDialogIfDue()
        }
    }
}
