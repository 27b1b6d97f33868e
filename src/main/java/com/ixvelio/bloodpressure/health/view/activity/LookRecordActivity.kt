/*
 * Lists saved records in a vertical RecyclerView whose adapter is the RecordViewModel's listener.
 * setupViews logs two view events, starts a config sync, registers with the default EventBus and
 * makes a first load with both filters null. After that, each IntValue event reloads using a long
 * read from preferences together with the event's value. The EventBus registration made in
 * setupViews is balanced by the unregister in onDestroy, and onResume binds pendingAd only while
 * it is fresh.
 */
package com.ixvelio.bloodpressure.health.view.activity

import mirevel.RewardedPlacement
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BindingActivity
import app.binding.ListContentBinding
import app.bootstrap.IapSetup
import app.binding2.AppContextHolder
import values.IntValue
import app.chart.ConfigSync
import app.model2.AppSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.PreferenceAccess
import app.ui.DispatchClickListener
import app.ui.HostCallback
import app.viewmodel.RecordViewModel
import app.extras.Extras

class LookRecordActivity : BindingActivity<androidx.databinding.ViewDataBinding, app.ui2.IntentViewModel>(
    RecordViewModel::class.java,
    2131558442, 11
) {

    var pendingAd: RewardedPlacement? = null

    override fun setupViews() {
        AnalyticsLogger.logEvent2(Extras.decode(""), null, EventCategory.SETTINGS, EventAction.VIEW)
        AnalyticsLogger.logWithFrom(Extras.decode(""), EventCategory.SETTINGS, EventAction.VIEW, EventLabel.RECORD_VIEW)

        ConfigSync.launchWithCallback(IapSetup.getCacheComponent(), this@LookRecordActivity,
            Extras.decode(""), HostCallback(this, 7))

        // Must stay paired with the unregister in onDestroy, because EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this)
        (binding as ListContentBinding?)?.container?.setOnClickListener(
            DispatchClickListener(this, 26)
        )

        (binding as ListContentBinding?)?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LookRecordActivity)
            // The view model's listener acts as the adapter, so the loading code and the list
            // share one object.
            adapter = (viewModel as RecordViewModel?)
                ?.listener
        }
        (viewModel as RecordViewModel?)?.loadRecord(null, null)
    }


    override  fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers on the UI thread, so the view model can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntValue) {
        // If the key was never saved, the preference falls back to AppSettings.DEFAULT.value; the
        // loaded value is cast to Long and passed with the event's int to loadRecord.
        PreferenceAccess
            .newLongKeyValue(AppContextHolder, Extras.decode(""), AppSettings.DEFAULT.value)
            .let {
            (viewModel as RecordViewModel?)?.loadRecord(it.load() as Long, event.value)
        }
    }
    override  fun onResume() {
        super.onResume()
        pendingAd?.takeIf { it.isFresh }?.let { adHelper ->

            (binding as ListContentBinding?)?.includedLayout?.rootLayout?.let {
                IapSetup.getCacheComponent()
                ConfigSync.bindLayout(
                    adHelper,
                    it
                )
            }
        }
    }
}
