/*
 * Shows BMI history. setupViews logs two analytics events and asks the cache component to launch a
 * config sync that reports to a HostCallback. It lists records through the view model's
 * refreshHelper adapter and starts LatestFlowCollector in the view model's scope. pendingAd holds
 * a rewarded placement that onResume binds into the header layout only while it is fresh.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.viewmodel.LatestFlowCollector
import app.chart.ConfigSync
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BindingActivity
import app.binding.RecordListBinding
import app.bootstrap.IapSetup
import kotlinx.coroutines.launch
import mirevel.RewardedPlacement
import app.strings.StringDecoder
import app.ui.DispatchClickListener
import app.ui.HostCallback
import app.viewmodel.PagedViewModel

class BmiHistoryActivity : BindingActivity<RecordListBinding, PagedViewModel>(
    PagedViewModel::class.java,
    2131558432,
    11
) {

    companion object {

        const val defaultState = 0
    }

    /**
     * Not assigned in this class; null means onResume has nothing to bind.
     */
    var pendingAd: RewardedPlacement? = null

    override fun setupViews() {
        AnalyticsLogger.logEvent(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
        AnalyticsLogger.logWithFrom(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.BMI_HISTORY)
        ConfigSync.launchWithCallback(
            IapSetup.getCacheComponent(), this, StringDecoder.decode(""), HostCallback(this, 4)
        )

        if (binding != null) {
            binding?.recyclerView?.let { rv ->
                rv.layoutManager = LinearLayoutManager(this)
                rv.adapter = viewModel?.refreshHelper
                binding?.titleText?.setOnClickListener(DispatchClickListener(this, 22))
            }
        }
        viewModel?.let { vm ->
            vm.viewModelScope.launch {
                // The collector is built inside a coroutine that is cancelled when the view model
                // is cleared.
                LatestFlowCollector(vm)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a placement that becomes fresh while the screen is hidden is
        // attached on return, and a stale one is skipped.
        pendingAd?.takeIf { it.isFresh }?.let {
            binding?.headerLayout?.rootLayout?.let { rl -> IapSetup.getCacheComponent().bindLayout(it, rl) }
        }
    }
}
