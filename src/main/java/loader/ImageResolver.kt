/*
 * Bridges ad requests to a delegate chosen per request: each of the three ad calls fetches the
 * first bid for the params' group and region, stores it in params.parentInfo, then passes the same
 * call to whatever registry.eee returns for that bid. A null bid or a null delegate makes the call
 * return null. initialize does nothing and handleAdError always yields null.
 */
package loader

import android.app.Application
import app.ad.model.AccountInfo
import app.ad.model.AdUnitInfo
import app.bootstrap.IapSetup
import app.bridge.AdBridge
import app.handlers.StartAdCallback
import listeners.ActionRequest
import listeners.ActivityCallback
import listeners.ResultCallback
import mirevel.BannerPlacement
import mirevel.InterstitialPlacement
import mirevel.RewardedPlacement

internal class ImageResolver() : AdBridge() {

    /**
     * Both dependencies are read from IapSetup components once, at construction, so those
     * components must already be set up when this class is created.
     */
    private val registry = IapSetup.getSessionComponent().appLocator
    private val decoder = IapSetup.getAppComponent().eventSink.apiClient


    override fun initialize(
        app: Application,
        prefs: AccountInfo
    ) {
    }

    override fun getAdClass() = ImageResolver::class.java

    override suspend fun handleAdError(
        params: AdUnitInfo,
        callback: StartAdCallback
    ) = null

    /** Resolves the delegate for [params] and forwards the call to it. */
    override suspend fun loadAd(
        params: AdUnitInfo,
        actions: ActivityCallback?
    ): InterstitialPlacement? {
        // parentInfo is set before the delegate runs, so the delegate sees the chosen bid; without
        // a bid the delegate is never reached.
        return decoder.fetchFirstBid(params.resolveGroup(), params.region)?.let {
            params.parentInfo = it
            registry.eee(it)?.loadAd(params, actions)
        }
    }

    /** Resolves the delegate for [params] and forwards the call to it. */
    override suspend fun showAd(
        params: AdUnitInfo,
        actions: ActionRequest?
    ): RewardedPlacement? {
        return decoder.fetchFirstBid(params.resolveGroup(), params.region)?.let {
            params.parentInfo = it
            registry.eee(it)?.showAd(params, actions)
        }
    }

    /** Resolves the delegate for [params] and forwards the call to it. */
    override suspend fun reportAdResult(
        params: AdUnitInfo,
        callback: ResultCallback?
    ): BannerPlacement? {
        return decoder.fetchFirstBid(params.resolveGroup(), params.region)?.let {
            params.parentInfo = it
            registry.eee(it)?.reportAdResult(params, callback)
        }
    }

}
