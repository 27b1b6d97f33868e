package app.handlers

import app.ad.model.AdUnitInfo
import app.ad.model.NamedValue
import app.strings.StringDecoder
import app.viewmodel.StartViewModel
import com.ixvelio.bloodpressure.health.view.activity.StartActivity
import listeners.ActionRequest
import mirevel.RewardedPlacement

/**
 * The start screen's ad: reports how long it took to load (from startMillis), lets the progress
 * finish once it is there or has failed, and goes on when it is closed.
 */
class StartTimingCallback(val viewModel: StartViewModel, val activity: StartActivity, val startMillis: Long) : ActionRequest() {
    override fun onAdLoaded(placement: RewardedPlacement) {
        val params = LinkedHashMap<String, Any>()
        params[StringDecoder.decode("")] = System.currentTimeMillis() - startMillis
        viewModel.trackEvent(StringDecoder.decode(""), params)
        viewModel.finishAnimation()
    }

    override fun onLoadFailed(error: NamedValue) {
        viewModel.finishAnimation()
    }

    override fun onAdShown(info: AdUnitInfo) {
    }

    override fun onAdClicked(info: AdUnitInfo) {
    }

    override fun onAdImpression(info: AdUnitInfo) {
    }

    override fun onAdDismissed(info: AdUnitInfo) {
        viewModel.navigateNext()
    }

    override fun onFlagChanged(key: String, value: Boolean) {
    }
}
