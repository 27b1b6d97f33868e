/*
 * Shows a list of history records. The activity logs a screen event and starts the cached
 * component with a HostCallback, then sets a linear RecyclerView backed by the view model's
 * refreshHelper. A flow collection runs in the view model's scope. On every resume, a fresh
 * rewarded placement is bound into the toolbar layout.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.strings.StringDecoder
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import mirevel.RewardedPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.binding.BaseRecyclerBinding
import app.binding2.AppContextHolder
import app.bootstrap.IapSetup
import app.chart.ConfigSync
import app.ui.DispatchClickListener
import app.ui.HostCallback
import app.ui2.BindingActivity
import app.viewmodel.FlowCollectLambda
import app.viewmodel.PagedListViewModel
import kotlinx.coroutines.launch

class HistoryRecordActivity : BindingActivity<androidx.databinding.ViewDataBinding, PagedListViewModel>(
    PagedListViewModel::class.java,
    2131558434,
    11
) {

    /**
     * Read only in onResume; it stays null until something assigns it.
     */
    var pendingAd: RewardedPlacement? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun setupViews() {
        val categoryId = StringDecoder.decode("")
        AnalyticsLogger.logWithFrom(categoryId, EventCategory,
            EventAction, EventLabel.HISTORY_RECORD)

        ConfigSync.launchWithCallback(
            IapSetup.getCacheComponent(),
            this,
            StringDecoder.decode(""),
            HostCallback(this, 5)
        )
        (binding as? BaseRecyclerBinding)?.let { b ->
            b.recyclerView.layoutManager = LinearLayoutManager(
                AppContextHolder.getContext()
            )

            // When the view model is null the adapter is null as well, and the list shows nothing.
            b.recyclerView.adapter = viewModel?.refreshHelper

            b.emptyText.setOnClickListener(DispatchClickListener(this, 23))

        }
        viewModel?.let { vm ->
            vm.viewModelScope.launch {
                // Collection runs in viewModelScope, so it survives configuration changes and
                // stops when the view model is cleared.
                FlowCollectLambda(
                    vm
                )(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, and the placement is bound only when isFresh() holds and the
        // toolbar layout exists.
        pendingAd?.takeIf { ad ->
            ad.isFresh()
        }?.let { ad ->
            (binding as? BaseRecyclerBinding)?.toolbarBinding?.rootLayout?.let { container ->

                IapSetup.getCacheComponent().bindLayout(ad, container)
            }
        }
    }
}
