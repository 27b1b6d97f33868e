package common

import app.ads4.RemoteConfigParser
import app.bootstrap.AppInitializer
import app.chart.ConfigSync
import app.strings.StringDecoder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Applies the fetched remote config once fetchAndActivate completes.
 * kind 0 (target AppInitializer): the ad configs named by the app config.
 * kind 1 (target ConfigSync): the health settings.
 */
class CompletionListener(private val target: Any, private val kind: Int) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) return
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        when (kind) {
            0 -> {
                val config = (target as AppInitializer).appConfig ?: return
                remoteConfig.getString(config.name).takeIf { it.isNotEmpty() }?.let { RemoteConfigParser.parseConfig(it) }
                remoteConfig.getString(config.token).takeIf { it.isNotEmpty() }?.let { RemoteConfigParser.parseConversionConfig(it) }
            }
            else -> ConfigSync.saveSettings(remoteConfig.getString(StringDecoder.decode("")))
        }
    }
}
