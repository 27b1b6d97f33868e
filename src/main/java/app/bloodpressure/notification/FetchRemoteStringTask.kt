/*
 * Reads a Firebase Remote Config string and passes it to the gate's parseConfig unless it is
 * empty.
 */
package app.bloodpressure.notification

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.strings.StringDecoder

class FetchRemoteStringTask(private val gate: SyncGate) {

    suspend fun run() {
        val raw = FirebaseRemoteConfig.getInstance().getString(StringDecoder.decode(""))
        gate.parseConfig(raw.takeIf { it.isNotEmpty() } ?: return)
    }
}
