package app.bootstrap

import app.chart.ConfigSync
import app.strings.StringDecoder
import app.ui.BloodPressureFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/*
 * What the permission and remote-config results of CallbackDispatcher run, under the names it
 * calls them by.
 */

/** Notifications are allowed now: the home screen's prompt for them goes. */
fun BloodPressureFragment.onPermissionGranted() {
    viewModel?.refreshConsentState()
}

/** Remote config was fetched: the health settings it carries are saved, as the defaults are at start. */
fun ConfigSync.sync() {
    ConfigSync.saveSettings(FirebaseRemoteConfig.getInstance().getString(StringDecoder.decode("")))
}
