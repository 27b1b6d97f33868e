/*
 * Chooses between two ad SDK back ends using the constructor's type value. A type of 0 selects the
 * TUSDK-based loaders and TUSDK initialisation, and any other value selects the ads2 loaders and
 * Audience Network. Every override is a when on type, so one instance always takes its loaders,
 * its initialisation and the class that getAdClass reports from the same back end. handleAdError
 * returns null in both branches.
 */
package app.ads

import android.app.Application
import ads2.NativeAdLoader
import app.ad.model.AccountInfo
import app.ad.model.AdUnitInfo
import app.bidding.DeviceInfo
import app.bridge.AdBridge
import mirevel.BannerPlacement
import mirevel.BaseAdController
import mirevel.InterstitialPlacement
import mirevel.RewardedPlacement
import app.handlers.StartAdCallback
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.torvolia.core.api.TUSDK

class AdNetworkAdapter(val type: Int) : AdBridge() {

    /**
     * Type 0 builds the local InterstitialAdLoader with an extra 0 argument. Any other value goes
     * to the ads2 loader of the same name, and reportAdResult splits its banner loaders the same
     * way.
     */
    override suspend fun loadAd(adUnit: AdUnitInfo, callback: listeners.ActivityCallback?): InterstitialPlacement? =
        when (type) {
            0 -> InterstitialAdLoader(adUnit, callback, 0)
            else -> {
                ads2.InterstitialAdLoader(adUnit, callback)
            }
        }

    override suspend fun showAd(adUnit: AdUnitInfo, listener: listeners.ActionRequest?): RewardedPlacement? =
        when (type) {
            0 -> NativeAdProvider(adUnit, listener)
            else -> {
                NativeAdLoader(adUnit, listener)
            }
        }

    override suspend fun reportAdResult(adUnit: AdUnitInfo, callback: listeners.ResultCallback?): BannerPlacement? =
        when (type) {
            0 -> BannerAdLoader(adUnit, callback, 0)
            else -> {
                ads2.BannerAdLoader(adUnit, callback)
            }
        }

    /**
     * Debug settings are applied before the SDK starts. Under type 0, debug turns on network
     * logging and passes the device's Android ID to the debugger config before TUSDK.init.
     * Otherwise, test mode and debug build are switched on if either debug or enabled is true.
     */
    override fun initialize(application: Application, accountInfo: AccountInfo): Unit =
        when (type) {
            0 -> {
                if (accountInfo.debug) {
                    TUSDK.setNetworkLogDebug(true)
                    TUSDK.setDebuggerConfig(application, DeviceInfo.getAndroidId(), null)
                }
                TUSDK.init(application, accountInfo.secret, accountInfo.appId)
            }
            else -> {
                if (accountInfo.debug || accountInfo.enabled) {
                    AdSettings.setTestMode(true)
                    AdSettings.setDebugBuild(true)
                }
                AudienceNetworkAds.initialize(application)
            }
        }

    override fun getAdClass(): Class<*> =
        when (type) {
            0 -> TUSDK::class.java
            else -> {
                AudienceNetworkAds::class.java
            }
        }

    override suspend fun handleAdError(adUnit: AdUnitInfo, callback: StartAdCallback): BaseAdController? =
        when (type) {
            0 -> {
                null
            }
            else -> {
                null
            }
        }
}
