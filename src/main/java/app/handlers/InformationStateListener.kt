/*
 * Handles banner results for the information screen through ResultCallback. A failure logs an
 * INFORMATION event and sets the header's checked state to the opposite of isFeatureEnabled(). A
 * loaded banner is also logged. It is attached to the header container at once if the view model's
 * loadingLiveData is true. Otherwise it is parked on activity.adManager.
 */
package app.handlers

import mirevel.BannerPlacement
import app.ad.model.AdUnitInfo
import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.binding.SectionBaseBinding
import app.binding2.isFeatureEnabled
import app.callbacks.ResultCallback
import app.strings.StringDecoder
import app.viewmodel.InformationViewModel
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity

class InformationStateListener(private val activity: InformationActivity, private val model: SectionBaseBinding):
    ResultCallback() {

    override fun onAdFailed(adUnitInfo: AdUnitInfo) {
        AnalyticsLogger.logWithFrom(
            StringDecoder.decode(""),
            EventCategory,
            EventAction,
            EventLabel.INFORMATION,
        )

        // The header stays checked exactly when the feature is off.
        model.headerInclude.setChecked(!isFeatureEnabled())

    }

    override fun onBannerLoaded(bannerAdHelper: BannerPlacement) {
        AnalyticsLogger.logWithFrom(
            StringDecoder.decode(""),
            EventCategory,
            EventAction,
            EventLabel.INFORMATION,
        )

        // A null view model or a null or false value takes the else branch, so the banner is only
        // stored, not shown.
        if ((activity.viewModel as InformationViewModel?)?.loadingLiveData?.value == true) {
            bannerAdHelper.attachTo(model.headerInclude.container)
        } else {
            activity.adManager = bannerAdHelper
        }
    }
}
