package listeners

import app.ad.model.AccountInfo
import app.ads4.RemoteConfigParser
import appevents.FileCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import extras.Keymap
import extras.Slave
import java.io.File

/**
 * kind 7: the rule file of a model task has arrived; the task takes it with its model (first is
 * the Slave, second the Keymap). kind 8: remote config was fetched; the ad and conversion configs
 * it carries under the app config's keys are parsed (second is the AccountInfo).
 */
class Listener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : FileCallback, OnCompleteListener<Any?> {

    override fun handleFile(file: File) {
        val slave = first as Slave
        slave.keymap = second as Keymap
        slave.ruleFile = file
    }

    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) return
        val parser = first as RemoteConfigParser
        val config = second as AccountInfo
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configValue = remoteConfig.getString(config.name)
        if (configValue.isNotEmpty()) {
            parser.parseConfig(configValue)
        }
        val conversionValue = remoteConfig.getString(config.token)
        if (conversionValue.isNotEmpty()) {
            parser.parseConversionConfig(conversionValue)
        }
    }
}
