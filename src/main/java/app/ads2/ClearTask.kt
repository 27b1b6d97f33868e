/*
 * Connects the PAG SDK to the AdBridge contract. It names PAGSdk as its ad class and starts the
 * SDK from an Application and an AccountInfo. It also builds a new placement object per request
 * for the interstitial, rewarded and banner paths, each from an AdUnitInfo and an optional
 * callback.
 */
package app.ads2

import android.app.Application
import app.ad.model.AccountInfo
import app.ad.model.AdUnitInfo
import app.ads.BannerAdLoader
import app.ads.InterstitialAdLoader
import app.bridge.AdBridge
import mirevel.BannerPlacement
import mirevel.BaseAdController
import mirevel.InterstitialPlacement
import mirevel.RewardedPlacement
import listeners.ActionRequest
import listeners.ActivityCallback
import listeners.ResultCallback
import app.handlers.StartAdCallback
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

internal class ClearTask : AdBridge() {
    override fun getAdClass(): Class<*> {
        return PAGSdk::class.java
    }

    /**
     * In debug mode a fixed test app id is used; otherwise the account's region value is passed as
     * the app id. Debug logging follows the same flag, multi-process support is off, and
     * InitCallback receives the result of the init.
     */
    override fun initialize(application: Application, accountInfo: AccountInfo) {
        PAGSdk.init(
            application,
            PAGConfig.Builder()
                .appId(if (accountInfo.debug) "YOUR_PANGLE_TEST_APP_ID" else accountInfo.region)
                .debugLog(accountInfo.debug)
                .supportMultiProcess(false)
                .build(),
            InitCallback()
        )
    }

    /**
     * Each call creates a new InterstitialAdLoader for the unit. A null callback is passed through
     * as is.
     */
    override suspend fun loadAd(adInfo: AdUnitInfo, callback: ActivityCallback?): InterstitialPlacement? {
        return InterstitialAdLoader(adInfo, callback, 1)
    }

    override suspend fun showAd(activity: AdUnitInfo, callback: ActionRequest?): RewardedPlacement? {
        return NativeAdSlot(activity, callback)
    }

    /**
     * Always returns null, so this bridge supplies no controller for this path.
     */
    override suspend fun handleAdError(
        adInfo: AdUnitInfo,
        callback: StartAdCallback
    ): BaseAdController? {
        return null
    }

    override suspend fun reportAdResult(
        error: AdUnitInfo,
        resultCallback: ResultCallback?
    ): BannerPlacement? {
        // Builds a banner loader from the unit info and the optional result callback.
        return BannerAdLoader(error, resultCallback, 1)
    }
}
