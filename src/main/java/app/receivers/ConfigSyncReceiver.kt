/*
 * Reacts to three broadcast actions matched against decoded strings: two start a remote config
 * fetch and the third runs a daily check. A fetch runs only when five minutes have passed since
 * lastFetchTime. It then calls FirebaseRemoteConfig.fetchAndActivate with a CallbackDispatcher
 * completion listener and also asks DataUtils to fetch remote config. The daily check launches a
 * RefreshScheduler on the DataUtils scope on every call. It uses the persisted dateStore timestamp
 * so the notification analytics event is logged at most once per calendar day.
 */
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.binding2.AppContextHolder
import app.binding2.areNotificationsDisabled
import app.util.ChartUpdateCallback.newLongKeyValue as PrefItem
import app.bootstrap.CallbackDispatcher
import app.dialog.DataUtils
import app.bloodpressure.notification.RefreshScheduler
import app.bootstrap.IapSetup
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import app.strings.StringDecoder

class ConfigSyncReceiver : BroadcastReceiver() {

    /**
     * Starts at zero, so the first matching broadcast always passes the five-minute check.
     */
    @JvmField
    var lastFetchTime = 0L // For fetching remote config

    /**
     * Defaults to 0, the epoch, which is never today, so the first daily check always updates it.
     */
    var dateStore: Long by PrefItem(AppContextHolder, StringDecoder.decode(""), 0L)

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            StringDecoder.decode("") -> {
                // The window is 5 * 60 * 1000 = 300000 ms; Math.abs also lets a fetch through if
                // the clock moved back by that much.
                if (Math.abs(System.currentTimeMillis() - lastFetchTime) >= 5 * 60 * 1000) {
                    lastFetchTime = System.currentTimeMillis()
                    val iapSetup = IapSetup.getCacheComponent()
                    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(
                        CallbackDispatcher(iapSetup, 1)
                            as OnCompleteListener<Boolean>
                    )
                    DataUtils.sharedInstance().fetchRemoteConfig()
                }
            }

            StringDecoder.decode("") -> {
                runDailyCheck()
            }

            StringDecoder.decode("") -> {
                if (Math.abs(System.currentTimeMillis() - lastFetchTime) >= 5 * 60 * 1000) {
                    lastFetchTime = System.currentTimeMillis()
                    val iapSetup = IapSetup.getCacheComponent()
                    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(
                        CallbackDispatcher(iapSetup, 1)
                            as OnCompleteListener<Boolean>
                    )
                    DataUtils.sharedInstance().fetchRemoteConfig()
                }
            }
        }
    }

    private fun runDailyCheck() {
        val dataUtils = DataUtils.sharedInstance()
        val refreshScheduler = RefreshScheduler(dataUtils)
        dataUtils.scope.launch { refreshScheduler.run() }
        if (!DateUtils.isToday(dateStore)) {
            dateStore = System.currentTimeMillis()
            if (areNotificationsDisabled()) {
                AnalyticsLogger.logEvent(
                    StringDecoder.decode(""),
                    null,
                    EventCategory.NOTIFICATION,
                    EventAction.DAILY_CHECK
                )
            }
        }
    }
}
