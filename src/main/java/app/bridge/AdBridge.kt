package app.bridge

import callbacks.ActionRequest
import callbacks.ActivityCallback
import callbacks.ResultCallback
import android.app.Application
import app.ad.model.AccountInfo
import app.ad.model.AdUnitInfo
import app.handlers.StartAdCallback

abstract class AdBridge {
    abstract fun initialize(application: Application, accountInfo: AccountInfo)
    abstract suspend fun loadAd(adInfo: AdUnitInfo, callback: ActivityCallback): Result<Unit>
    abstract suspend fun handleAdError(adInfo: AdUnitInfo, callback: StartAdCallback): Result<Unit>
    abstract suspend fun showAd(adInfo: AdUnitInfo, callback: ActionRequest): Result<Unit>
    abstract suspend fun reportAdResult(adInfo: AdUnitInfo, callback: ResultCallback): Result<Unit>
    abstract fun getAdClass(): Class<*>?
}
