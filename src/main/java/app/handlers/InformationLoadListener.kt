/*
 * Reacts to interstitial placement events for InformationActivity. A loaded placement is stored on
 * the activity as adHelper. A completed unit either loads the next ad or closes the screen,
 * depending on the view model's mode. An ad request schedules message 0 on the activity's
 * uiHandler. Loads and clicks are logged under whatever label adLabel holds at that moment. A
 * click first passes iapAdKey to the cache component's handleAction.
 */
package app.handlers

import mirevel.InterstitialPlacement
import androidx.lifecycle.lifecycleScope
import app.ad.model.AdUnitInfo
import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.bootstrap.IapSetup
import app.callback.ActivityCallback
import app.strings.StringDecoder
import app.viewmodel.InformationViewModel
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity
import kotlin.jvm.internal.Ref

/**
 * adLabel is a shared Ref, so each log reads its current element. The caller can change the label
 * after this listener is built.
 */
class InformationLoadListener(
    private val adLabel: Ref.ObjectRef<EventLabel>,
    private val activity: InformationActivity,
    private val iapAdKey: String
) :
    ActivityCallback() {

    override fun onPlacementLoaded(interstitialAdHelper: InterstitialPlacement) {
        AnalyticsLogger.logWithFrom(
            StringDecoder.decode(""),
            EventCategory,
            EventAction,
            adLabel.element,
        )
        activity.adHelper = interstitialAdHelper
    }

    override fun onUnitCompleted(adUnitInfo: AdUnitInfo) {
        (activity.viewModel as InformationViewModel?)?.let {
            // Mode 0 loads the next ad and mode 1 finishes the activity. Any other mode, or a null
            // view model, does nothing.
            when (it.mode) {
                0 -> InformationActivity.loadAd(activity)
                1 -> activity.finish()
            }
        }
    }

    override fun onAdRequested(adKey: String, showLoading: Boolean) {
        super.onAdRequested(adKey, showLoading)
        // The block waits until the activity is resumed, so the elapsed time is measured when the
        // screen is in front, not when the request came in.
        activity.lifecycleScope.launchWhenResumed {
            (activity.viewModel as InformationViewModel?)?.let { viewModel ->
                val timeDiff = System.currentTimeMillis() - viewModel.startTime
                // Example: pageCount 3 gives 3000 ms. An elapsed time of 500 ms delays the message
                // by 1500 ms, and 2500 ms sends it at once. At 3000 ms or more nothing is sent.
                val loaderDuration = viewModel.pageCount * 1000L
                if (timeDiff < loaderDuration) {
                    // Post the message no earlier than two seconds after the start time
                    if (timeDiff >= 2000L) {
                        activity.uiHandler.sendEmptyMessage(0)
                    } else {
                        activity.uiHandler.sendEmptyMessageDelayed(0, 2000L - timeDiff)
                    }
                }
            }
        }
    }

    override fun onAdClicked(adUnitInfo: AdUnitInfo) {
        // handleAction runs before the click is logged.
        IapSetup.getCacheComponent().handleAction(iapAdKey)
        AnalyticsLogger.logWithFrom(
            StringDecoder.decode(""),
            EventCategory,
            EventAction,
            adLabel.element,
        )
    }
}
