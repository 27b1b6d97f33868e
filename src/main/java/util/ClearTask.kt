package util

import ads.InitListener
import ads.MobileAdsInitializer
import android.content.Context
import com.google.android.gms.ads.MobileAds

/**
 * A task run off the calling thread; kind 19 initialises Google Mobile Ads for the given
 * initializer, whose deferred completes when initialisation reports back.
 */
class ClearTask(private val context: Any, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> MobileAds.initialize(context as Context, InitListener(target as MobileAdsInitializer))
        }
    }
}
