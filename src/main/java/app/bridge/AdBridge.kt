/*
 * The contract an ad network integration implements: one initialize call with the application and
 * account info, then four suspending calls per ad unit. Each returns a nullable interstitial,
 * controller, rewarded or banner placement, and getAdClass returns a Class or null.
 */
package app.bridge

import listeners.ActionRequest
import listeners.ActivityCallback
import listeners.ResultCallback
import android.app.Application
import app.ad.model.AccountInfo
import app.ad.model.AdUnitInfo
import app.handlers.StartAdCallback
import mirevel.BannerPlacement
import mirevel.BaseAdController
import mirevel.InterstitialPlacement
import mirevel.RewardedPlacement

abstract class AdBridge {
    /**
     * Not a suspend function, unlike the per-unit calls, so it runs directly on the caller's
     * thread.
     */
    abstract fun initialize(application: Application, accountInfo: AccountInfo)
    abstract suspend fun loadAd(adInfo: AdUnitInfo, callback: ActivityCallback?): InterstitialPlacement?
    abstract suspend fun handleAdError(adInfo: AdUnitInfo, callback: StartAdCallback): BaseAdController?
    abstract suspend fun showAd(adInfo: AdUnitInfo, callback: ActionRequest?): RewardedPlacement?
    abstract suspend fun reportAdResult(adInfo: AdUnitInfo, callback: ResultCallback?): BannerPlacement?
    abstract fun getAdClass(): Class<*>?
}
