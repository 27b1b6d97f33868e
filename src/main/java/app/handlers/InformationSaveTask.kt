/*
 * Runs the same load-then-record sequence as the edit-detail task, for the information screen.
 * First it picks the analytics label from the current ConfigRecord. On a successful load it logs
 * the event, shows the loading dialog and starts ConfigSync, with an InformationLoadListener
 * carrying the label. On a failed load it stores false and calls InformationActivity.loadAd
 * directly.
 */
package app.handlers

import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.bootstrap.IapSetup
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity
import app.model2.ConfigRecord
import app.dialog.LoadingDialog
import app.strings.StringDecoder
import app.chart.ConfigSync
import app.viewmodel.InformationViewModel
import kotlin.jvm.internal.Ref

class InformationSaveTask(private val activity: InformationActivity) {

    suspend fun run() {
        // The label defaults to INFORMATION and switches only when the record's extra equals
        // INFORMATION_EXTRA's key.
        var label = EventLabel.INFORMATION
        val settingsVm = activity.viewModel as InformationViewModel?
        val value = settingsVm?.titlesLiveData?.value as ConfigRecord?
        val extra = value?.extra
        // A record whose extra matches this label's key is logged under that label
        if (extra == EventLabel.INFORMATION_EXTRA.key) {
            label = EventLabel.INFORMATION_EXTRA
        }
        val key = StringDecoder.decode("")
        val configSync = IapSetup.getCacheComponent()
        val loaded = configSync.loadOnIo(key)

        if (loaded) {
            IapSetup.getCacheComponent().updateAsync(key, true)

            val logger = AnalyticsLogger.INSTANCE
            val event = StringDecoder.decode("")
            val category = EventCategory
            val action = EventAction
            AnalyticsLogger.logWithFrom(event, category, action, label)

            try {
                // The dialog is shown only when it exists and is not already added, so the same
                // fragment is never added twice.
                var loadingDialog: LoadingDialog? = activity.adLoader
                if (loadingDialog != null) {
                    if (loadingDialog.isAdded) {
                        loadingDialog = null
                    }
                    if (loadingDialog != null) {
                        loadingDialog.show(activity.supportFragmentManager, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ConfigSync.launchInActivity(
                IapSetup.getCacheComponent(),
                activity,
                key,
                InformationLoadListener(Ref.ObjectRef<EventLabel>().also { it.element = label }, activity, key)
            )
        } else {
            IapSetup.getCacheComponent().updateAsync(key, false)
            // Without a loaded entry, no listener is involved, and the activity loads its ad
            // straight away.
            InformationActivity.loadAd(activity)
        }
    }
}
