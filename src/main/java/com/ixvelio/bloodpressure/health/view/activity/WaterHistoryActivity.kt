/*
 * Shows a vertical list driven by the view model's adapter, puts a click listener on the top
 * label, and starts a coroutine that observes the latest data. Setup also logs one analytics event
 * and has ConfigSync launch with a HostCallback. In onResume, a stored rewarded placement is bound
 * into the top banner layout, but only when the placement reports itself fresh. The list and the
 * listener need the binding, and the observing task needs the view model; each part is skipped
 * when its object is null.
 */
package com.ixvelio.bloodpressure.health.view.activity

import mirevel.RewardedPlacement
import app.chart.ConfigSync
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BindingActivity
import binding.AppListBinding
import app.bootstrap.IapSetup
import app.ui.HostCallback
import app.strings.StringDecoder
import app.handlers.WaterClickListener
import kotlinx.coroutines.launch
import app.viewmodel.FlowViewModel
import app.viewmodel.ObserveLatestTask

class WaterHistoryActivity : BindingActivity<AppListBinding, FlowViewModel>(
    FlowViewModel::class.java,
    2131558449,
    11
) {
    /**
     * Read only in onResume; while it is null, the banner is left as it is.
     */
    var pendingAd: RewardedPlacement? = null
    override fun setupViews() {
        mBinding?.run {
            val service = LinearLayoutManager(this@WaterHistoryActivity)
            recycler.layoutManager = service
            recycler.adapter = mViewModel?.adapter

            val listener = WaterClickListener(this@WaterHistoryActivity, 1)
            topLabel.setOnClickListener(listener)
        }
        mViewModel?.run {
            // The task runs in viewModelScope, so it is cancelled when the view model is cleared,
            // not when this activity is recreated.
            viewModelScope.launch { ObserveLatestTask(this@run).run() }
        }
        AnalyticsLogger.logLabeledEvent(
            StringDecoder.decode(""),
            EventCategory.DEFAULT,
            EventAction.DEFAULT,
            EventLabel.DEFAULT
        )
        ConfigSync.launchWithCallback(
            cacheComponent = IapSetup.cacheComponent,
            activity = this,
            where = StringDecoder.decode(""),
            listener = HostCallback(this, 8)
        )
    }

    override fun onResume() {
        super.onResume()
        pendingAd?.let { placement ->
            if (placement.isFresh()) {
                mBinding?.topAdBanner?.rootLayout?.let { layout ->
                    IapSetup.cacheComponent
                    ConfigSync.bindLayout(placement, layout)
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
