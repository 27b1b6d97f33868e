// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the background tasks its
// feature checks start ([kind] tells which): 13 loads support.ExtraLoader, 0 switches on the feature
// whose flag is app.chart.util.Settings2. A task that throws switches its feature off (AdSafety).
package tasks

import app.chart.util.Settings2
import safety.AdSafety
import support.ExtraLoader

class SettingsTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                if (AdSafety.isDisabled(ExtraLoader::class.java)) {
                    return
                }
                try {
                    ExtraLoader.load()
                } catch (e: Throwable) {
                    AdSafety.report(ExtraLoader::class.java, e)
                }
            }
            else -> {
                if (AdSafety.isDisabled(Settings2::class.java)) {
                    return
                }
                Settings2.enabled = true
            }
        }
    }
}
