/*
 * Connects the ad bridge to Google Mobile Ads: each suspend factory waits on initDeferred, then
 * returns a new provider wrapping the ad unit and callback, with interstitial, native, banner and
 * app-open providers behind the four calls. initialize only starts a thread running ClearTask with
 * the application and this instance, and getAdClass reports the MobileAds class.
 */
package ads

import android.app.Application
import app.ad.model.AccountInfo
import app.ad.model.AdUnitInfo
import app.bridge.AdBridge
import mirevel.BannerPlacement
import mirevel.BaseAdController
import mirevel.InterstitialPlacement
import mirevel.RewardedPlacement
import listeners.ActionRequest
import listeners.ActivityCallback
import listeners.ResultCallback
import util.ClearTask
import app.handlers.StartAdCallback
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CompletableDeferred

class MobileAdsInitializer : AdBridge() {
    /**
     * No shown code completes this; until something does, every factory call stays suspended, and
     * if it is never completed they never return.
     */
    @JvmField
    val initDeferred = CompletableDeferred<Unit>()

    override suspend fun loadAd(adUnit: AdUnitInfo, callback: ActivityCallback?): InterstitialPlacement? {
        initDeferred.await()
        return InterstitialAdProvider(adUnit, callback)
    }
    override suspend fun showAd(adUnit: AdUnitInfo, request: ActionRequest?): RewardedPlacement? {
        initDeferred.await()
        return NativeAdLoader(adUnit, request)
    }
    override suspend fun reportAdResult(adUnit: AdUnitInfo, callback: ResultCallback?): BannerPlacement? {
        initDeferred.await()
        return BannerAdProvider(adUnit, callback)
    }
    override fun initialize(application: Application, config: AccountInfo) {
        Thread(ClearTask(application,this,19)).start()
    }
    override fun getAdClass(): Class<*>{return MobileAds::class.java}
    override suspend fun handleAdError(adUnit: AdUnitInfo, startCallback: StartAdCallback): BaseAdController? {
        initDeferred.await()
        return AppOpenAdProvider(adUnit, startCallback)
    }
}
