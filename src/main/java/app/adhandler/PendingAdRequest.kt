package app.adhandler

import app.viewmodel.LoadingViewModel
import listeners.ActionRequest
import mirevel.RewardedPlacement

/**
 * A rewarded ad a screen waits for behind its loading view: the placement that becomes ready is
 * kept in [adState] and the loading view is hidden again.
 */
abstract class PendingAdRequest(val loadingViewModel: LoadingViewModel) : ActionRequest() {
    class AdState {
        var placement: RewardedPlacement? = null
    }

    val adState = AdState()

    override fun onAdLoaded(placement: RewardedPlacement) {
        adState.placement = placement
        loadingViewModel.hideLoading()
    }
}
