package ads

import android.app.Application
import app.ad.model.AccountInfo
import app.ad.model.AdUnitInfo
import app.bridge.AdBridge
import callbacks.ActionRequest
import callbacks.ActivityCallback
import callbacks.ResultCallback
import util.ClearTask
import app.handlers.StartAdCallback
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CompletableDeferred

class MobileAdsInitializer : AdBridge() {
    /**
     * Each factory method suspends on this, so no provider is created before it completes.
     */
    val initDeferred = CompletableDeferred<Unit>()

    override suspend fun loadAd(adUnit: AdUnitInfo, callback: ActivityCallback): Any? {
        initDeferred.await()
        return InterstitialAdProvider(adUnit, callback)
    }
    override suspend fun showAd(adUnit: AdUnitInfo, request: ActionRequest): Any? {
        initDeferred.await()
        return NativeAdLoader(adUnit, request)
    }
    override suspend fun reportAdResult(adUnit: AdUnitInfo, callback: ResultCallback): Any? {
        initDeferred.await()
        return BannerAdProvider(adUnit, callback)
    }
    override fun initialize(application: Application, config: AccountInfo) {
        // Initialization runs on its own thread instead of the calling thread, and this instance
        // is handed to it.
        Thread(ClearTask(application,this,19)).start()
    }
    override fun getAdClass(): Class<*>{return MobileAds::class.java}
    override suspend fun handleAdError(adUnit: AdUnitInfo, startCallback: StartAdCallback): Any? {
        initDeferred.await()
        return AppOpenAdProvider(adUnit, startCallback)
    }
}
