/*
 * Runs one of three background jobs, chosen by the integer action, and casts the payload to the
 * type that action expects. Action 0 walks the views of a tracked activity and attaches listeners.
 * Action 1 reads the advertising identifier into a referrer store. Any other value uploads recent
 * stored events over HTTP. The upload first checks for recent sessions and an active network, then
 * queries the DAO with a three-day cutoff and posts the events, deleting them only on a 2xx
 * status.
 */
package app.worker

import android.net.ConnectivityManager
import app.bootstrap.AppInitializer
import app.bootstrap.IapSetup
import app.database.WinBiddingDao
import app.dispatch.BaseMeasureBinding
import app.dispatch.GoogleEventsRequest
import safety.AdSafety
import app.session.SessionHolder
import app.settings.AnalyticsSync
import app.settings.ReferrerStore
import app.strings.StringDecoder
import app.view.ViewFilter
import appevents.ViewFinder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import event.SlotInfo
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

/**
 * The payload is cast to LayoutWatcher, ReferrerStore or AnalyticsSync for action 0, 1 and any
 * other value; each cast sits outside the try blocks, so a mismatched pair throws
 * ClassCastException from run().
 */
class BackgroundWorker(val payload: Any, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            // Attaches listeners to the clickable views of the tracked activity
            0 -> {
                val props = payload as LayoutWatcher

                // Nothing runs when AdSafety reports the class disabled; a Throwable that is not
                // an Exception, such as an Error, escapes the inner catch and goes to
                // AdSafety.handleThrowable.
                if (!AdSafety.isDisabled(LayoutWatcher::class.java)) {
                    try {
                        try {
                            // The activity is read from its reference twice, and if either read is
                            // null no listeners are attached.
                            val root = ViewFinder.find(props.activityRef.get())
                            val ctx = props.activityRef.get()
                            if (root != null && ctx != null) {
                                for (v in CheckContinuation.collectChildren(root)) {
                                    if (ViewFilter.isExcluded(v)) continue
                                    val text = CheckContinuation.getTextOf(v)
                                    // A view gets a listener only if its text is non-empty and at
                                    // most 300 characters, so a 301-character label is skipped, as
                                    // is a view without text.
                                    if (text.isNotEmpty() && text.length <= 300) {
                                        ProgressBindingBase.trackedViews
                                        ChartUpdateCallback.attachListener(v, root, ctx.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {}
                    } catch (e: Throwable) {
                        AdSafety.handleThrowable(LayoutWatcher::class.java, e)
                    }
                }
            }

            // Stores the advertising id and the limit-ad-tracking flag
            1 -> {
                val ctx = payload as ReferrerStore
                try {
                    val provider = AppInitializer.helper
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(
                        IapSetup.getAppComponent().getApplication()
                    )
                    // The flag is stored before the referrer check, so it is refreshed on every
                    // successful lookup whatever the referrer holds.
                    val limitOptOut = info.isLimitAdTrackingEnabled

                    ctx.adTracking = limitOptOut

                    // The id is saved and the install reported only while the referrer is still
                    // empty and the id is non-null.
                    if (ctx.getReferrer().isEmpty()) {
                        val adId = info.id
                        if (adId != null) {
                            ctx.advertisingId = adId
                            ctx.reportInstall("", "")
                        }
                    }
                } catch (e: Exception) {
                    // Any failure here is printed and swallowed; the job ends without rethrowing.
                    e.printStackTrace()
                    StringDecoder.decode("")
                    e.localizedMessage
                }
            }

            // Uploads stored events of the last three days and removes them once accepted
            else -> {
                val ctx = payload as AnalyticsSync
                // A recent-session count of zero or less ends the job before any network check.
                if (AnalyticsSync.countRecentSessions() <= 0) {
                    StringDecoder.decode("")
                    return
                }

                try {
                    val provider = AppInitializer.helper
                    val app = IapSetup.getAppComponent()
                    val cm = app.getApplication()
                        .getSystemService("connectivity") as ConnectivityManager
                    val active = cm.activeNetwork
                    val netCaps = cm.getNetworkCapabilities(active)
                    // With no active network the capabilities lookup yields null, which ends the
                    // job, as does any exception while reading connectivity.
                    if (netCaps == null) {
                        StringDecoder.decode("")
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    StringDecoder.decode("")
                    return
                }

                // Without a checked item there is no DAO to read from, so the job stops.
                val dba = SessionHolder.getInstance().checkedItem ?: return
                val token = IapSetup.getAppComponent().accountInfo

                // The cutoff is now minus three calendar days in epoch milliseconds; run at noon
                // on the 10th, it is noon on the 7th.
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.DAY_OF_YEAR, -3)
                val cutoff = calendar.time.time

                val staleEvents = (dba.dao as WinBiddingDao).queryByStatus(100, cutoff)
                // Only a null result stops here; an empty list still goes on to the request.
                if (staleEvents == null) return

                StringDecoder.decode("")
                staleEvents.size
                StringDecoder.decode("")
                staleEvents.toString()

                val httpClient = ctx.httpClient
                val fbRequest: BaseMeasureBinding = GoogleEventsRequest(staleEvents, httpClient)
                val endpoint = fbRequest.url

                // A missing URL or a thrown exception yields HTTP code -99 and result code -99
                // with a reason, while an empty body keeps the real HTTP status but sets result
                // code -99.
                var result: SlotInfo = if (endpoint != null && endpoint.isNotEmpty()) {
                    try {
                        httpClient.newCall(fbRequest.buildRequest(endpoint)).execute().use { resp ->
                            val body = resp.body?.string()
                            if (body == null || body.isEmpty()) {
                                SlotInfo(
                                    resp.code, resp.message, -99,
                                    "response data is empty", null
                                )
                            } else {
                                // A body that is not valid JSON throws here and becomes a -99
                                // result in the catch below; a missing resCode or message gives 0
                                // or an empty string.
                                val json = JSONObject(body)
                                val rc = json.optInt("resCode")
                                val msg = json.optString("message")
                                SlotInfo(resp.code, resp.message, rc, msg, body)
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        SlotInfo(-99, "", -99, ex.message.toString(), null)
                    }
                } else {
                    SlotInfo(-99, "", -99, "request url empty", null)
                }

                // Success is judged by the HTTP status alone, so 204 passes while 404 or -99
                // fails; on failure the result is logged and the events remain stored for a later
                // run.
                if (result.code !in 200..299) {
                    StringDecoder.decode("")
                    result.toString()
                    AnalyticsSync.logFirebaseEvent(
                        StringDecoder.decode(""), result
                    )
                    return
                }

                StringDecoder.decode("")
                staleEvents.toString()
                AnalyticsSync.logFirebaseEvent(StringDecoder.decode(""), result)

                // The session holder is read again, and the uploaded events are deleted only if it
                // still has a checked item.
                SessionHolder.getInstance().checkedItem?.let {
                    (it.dao as WinBiddingDao).deleteRecords(staleEvents)
                }
            }
        }
    }
}
