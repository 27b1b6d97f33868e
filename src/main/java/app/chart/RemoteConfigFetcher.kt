/*
 * Reads one string from the active Firebase Remote Config values and hands it unparsed to
 * ConfigSync.saveSettings.
 */
package app.chart

import app.strings.StringDecoder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigFetcher(private val owner: ConfigSync) {
    fun fetch() {
        val json = FirebaseRemoteConfig.getInstance().getString(StringDecoder.dp(""))
        ConfigSync.saveSettings(json)
    }
}
