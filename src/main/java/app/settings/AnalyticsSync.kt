/*
 * Builds event records, logs slot data to Firebase Analytics and runs a daily rule sync. sendEvent
 * and the instance track fill an EventRecord and pass it to launchSend, which runs an UploadTask
 * in a coroutine on the instance's IO scope. Each instance shares one OkHttpClient under three
 * field names, plus a single-thread executor for upload work and a preference holding the
 * endpoint. startUpload sets the uploading flag, and sendPending checks that flag before it starts
 * another token request. refreshDaily goes on only when isConfigured finds a stored value and at
 * least 24 hours have passed since the last check.
 */
package app.settings

import app.ad.model.AdUnitInfo
import app.binding2.PrefItem
import app.bidding.BiddingManager
import app.bootstrap.AppInitializer
import app.database.WinBiddingDao
import app.dispatch.TimestampRequest
import app.dispatch.TokenRequest
import ad.data.RuleSyncBinding
import event.AnalyticsDefaults
import event.EventRecord
import event.EventSource
import event.SlotInfo
import app.session.SessionHolder
import android.os.Bundle
import app.analytics.EventCategory
import report.EventPriority
import tags.LogTag
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject
import app.strings.StringDecoder
import app.extras.Extras

class AnalyticsSync {

    companion object {
        /** The slots of the delegated preference properties (the rule sync's callback reads 6 to 8). */
        @JvmField
        val delegatedProperties = arrayOfNulls<kotlin.reflect.KProperty<*>>(9)

        init {
            Extras.StringDecoder.decode("")
        }

        @JvmStatic
        @JvmOverloads
        fun sendEvent(
            analytics: AnalyticsSync,
            requestId: String,
            source: EventSource,
            defaults: AnalyticsDefaults,
            countHints: Map<*, *>? = null,
            jsonData: Map<*, *>? = null,
            instantUpload: Boolean = false
        ) {
            // The record is stamped with the current wall-clock time in epoch milliseconds.
            val record = EventRecord(
                requestId,
                source.id,
                defaults.id,
                System.currentTimeMillis()
            )

            // Each entry becomes "key:value" in the first empty field, in the order network,
            // category, status, region, appVersion. For example, {a=1, b=2} gives network "a:1"
            // and category "b:2". A sixth entry and any after it are dropped. A key or value that
            // is not a non-null String makes the cast throw.
            countHints?.let {
                for (entry in it) {
                    val s = entry.key as String + ":" + entry.value as String
                    if (record.network.isEmpty()) record.network = s
                    else if (record.category.isEmpty()) record.category = s
                    else if (record.status.isEmpty()) record.status = s
                    else if (record.region.isEmpty()) record.region = s
                    else if (record.appVersion.isEmpty()) record.appVersion = s
                }
            }

            // The whole map is serialized into one JSON object string and stored in deviceModel,
            // with values put as given.
            jsonData?.let {
                val json = JSONObject()
                for (entry in it) {
                    json.put(entry.key as String, entry.value)
                }
                record.deviceModel = json.toString()
            }

            launchSend(analytics, record, instantUpload)
        }

        /**
         * The call with the defaults mask some callers still pass: the values they pass for the
         * defaulted places are the defaults themselves, so every value is used as given.
         */
        @JvmStatic
        fun sendEvent(
            analytics: AnalyticsSync,
            requestId: String,
            source: EventSource,
            defaults: AnalyticsDefaults,
            countHints: Map<*, *>?,
            jsonData: Map<*, *>?,
            instantUpload: Boolean,
            mask: Int
        ) = sendEvent(analytics, requestId, source, defaults, countHints, jsonData, instantUpload)

        /**
         * Copies the slot's code, index, title and message into a Bundle and logs it with
         * requestId as the event name, using the application from AppInitializer. Any exception
         * from getting that context or from logging is printed and not rethrown, so callers never
         * see it.
         */
        @JvmStatic
        fun logFirebaseEvent(requestId: String, slot: SlotInfo) {
            Extras.StringDecoder.decode("")
            Extras.StringDecoder.decode("")

            val placementId = slot.code
            val platformName = slot.index.toString()
            val price = slot.message

            slot.toString()

            val bundle = Bundle()
            bundle.putString(Extras.StringDecoder.decode(""), placementId.toString())
            bundle.putString(StringDecoder.decode(""), slot.title)
            bundle.putString(Extras.StringDecoder.decode(""), platformName.toString())
            bundle.putString(Extras.StringDecoder.decode(""), price)

            try {
                val helper = AppInitializer.helper
                val component = helper.appComponent
                val context = component.application

                FirebaseAnalytics.getInstance(context).logEvent(requestId, bundle)

                bundle.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }
        }

        /** An upload's result, logged as a Firebase event named by [tag] (the dispatchers' form). */
        @JvmStatic
        fun logResult(tag: LogTag, result: SlotInfo) = logFirebaseEvent(tag.name, result)

        /**
         * An app event with its parameters and metrics (the dispatchers' form): sent like
         * [sendEvent], from the event source of the same name as [category]. Bits of [mask] mark
         * the arguments left at their defaults (0x10: metrics, 0x20: immediate); [priority] is not
         * part of the uploaded record.
         */
        @JvmStatic
        fun track(
            tracker: AnalyticsSync,
            name: String,
            category: EventCategory,
            priority: EventPriority,
            params: LinkedHashMap<String, String>,
            metrics: LinkedHashMap<String, String>?,
            immediate: Boolean,
            mask: Int
        ) {
            // The category is matched to an EventSource by identical enum name, and DEFAULT is
            // used when none matches. params fill the record's text fields and metrics become its
            // JSON. For example, mask 0x30 with immediate true sends no metrics and sets
            // instantUpload to false.
            val source = EventSource.values().firstOrNull { it.name == category.name } ?: EventSource.DEFAULT
            sendEvent(
                tracker, name, source, AnalyticsDefaults.DEFAULT, params,
                if (mask and 16 != 0) null else metrics, mask and 32 == 0 && immediate
            )
        }

        @JvmStatic
        @JvmOverloads
        fun launchSend(
            analytics: AnalyticsSync,
            record: EventRecord,
            instantUpload: Boolean = false
        ) {
            // Each send runs in its own coroutine on the IO dispatcher, so the call returns at
            // once and separate sends can finish in any order.
            analytics.scope.launch {
                UploadTask(record, instantUpload, analytics).run()
            }
        }

        /**
         * Returns the DAO's count of rows since three days before now, or 0 when the session
         * holder has no DAO. UploadTask compares this count against 100.
         */
        @JvmStatic
        fun countRecentSessions(): Int {
            val holder = SessionHolder.holder.value
            holder.winBiddingDao?.let { checked ->
                // 统计最近 3 天内的记录条数
                val cal = java.util.Calendar.getInstance()
                cal.time = java.util.Date()
                // Calendar.add on DAY_OF_YEAR carries across month and year boundaries, and the
                // cutoff is taken in epoch milliseconds.
                cal.add(java.util.Calendar.DAY_OF_YEAR, -3)
                val cutoff = cal.time.time
                val target = checked.target as WinBiddingDao
                return target.countSince(cutoff)
            }
            return 0
        }

        /**
         * True when at least one of two stored string preferences holds a non-empty value.
         * refreshDaily uses it as its gate.
         */
        @JvmStatic
        fun isConfigured(): Boolean {
            val endpointKey = Extras.StringDecoder.decode("")
            val endpointPref = PrefItem(endpointKey, "", 1)
            val regionKey = Extras.StringDecoder.decode("")
            val regionPref = PrefItem(regionKey, "", 1)
            return (endpointPref.loadFrom("", endpointKey) as String).isNotEmpty() ||
                (regionPref.loadFrom("", regionKey) as String).isNotEmpty()
        }
    }

    /**
     * Set by startUpload. While it is set, sendPending returns without starting another request.
     */
    @JvmField
    var uploading: Boolean = false

    /**
     * Connection failures are not retried by the client itself, so a failed connect reaches the
     * caller's callback.
     */
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()

    /** The same client under the names the request callers use. */
    @JvmField
    val source: OkHttpClient = httpClient

    @JvmField
    val service: OkHttpClient = httpClient

    /**
     * Scope for launchSend's coroutines. The IO dispatcher keeps UploadTask's database work off
     * the main thread.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * With a single thread, the BackgroundWorker tasks queued by UploadTask run one at a time in
     * submission order.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Holds the endpoint string that startUpload saves and getEndpoint reads back.
     */
    @JvmField
    val prefs = PrefItem(StringDecoder.decode(""), "", 1)

    @JvmField
    val apiClient = BiddingManager(httpClient)

    /**
     * Keys the record by the ad unit's full key, sets country to its base key, and packs the hints
     * like sendEvent does. The upload is always non-immediate.
     */
    fun track(
        placementId: AdUnitInfo,
        placement: AnalyticsDefaults,
        formatHint: LinkedHashMap<*, *>?
    ) {
        val record = EventRecord(
            placementId.buildFullKey(),
            EventSource.DEFAULT.id,
            placement.id,
            System.currentTimeMillis()
        )
        record.country = placementId.baseKey
        formatHint?.let {
            for (entry in it) {
                val s = entry.key as String + ":" + entry.value as String
                if (record.network.isEmpty()) record.network = s
                else if (record.category.isEmpty()) record.category = s
                else if (record.status.isEmpty()) record.status = s
                else if (record.region.isEmpty()) record.region = s
                else if (record.appVersion.isEmpty()) record.appVersion = s
            }
        }
        launchSend(this, record, false)
    }

    /** The daily rule sync, as the referrer handling calls it. */
    fun refresh() = refreshDaily()

    fun refreshDaily() {
        val helper = AppInitializer.helper
        val component = helper.appComponent
        component.configLoader

        // Nothing is synced until one of the preferences checked by isConfigured has a value.
        if (!isConfigured()) return

        Extras.StringDecoder.decode("")
        val trackingKey = Extras.StringDecoder.decode("")
        val lastCheck = PrefItem(trackingKey, 0L, 1)

        val now = System.currentTimeMillis()
        val lastTime = (lastCheck.loadFrom(0L, trackingKey) as Number).toLong()

        // The window is 86,400,000 ms, and Math.abs makes a clock set backwards also count as
        // recent. With no stored check, lastTime is 0, so the difference is huge and the sync
        // proceeds.
        if (Math.abs(now - lastTime) < 24 * 60 * 60 * 1000) {
            Extras.StringDecoder.decode("")
            return
        }

        val timestampKey = Extras.StringDecoder.decode("")
        val timestampPref = PrefItem(timestampKey, 0L, 1)

        val epKey = Extras.StringDecoder.decode("")
        val endpointPref = PrefItem(epKey, "", 1)

        // The stored session timestamp goes into the request. The binding receives the endpoint,
        // timestamp and last-check preference holders.
        val lastSessionTime = (timestampPref.loadFrom(0L, timestampKey) as Number).toLong()
        TimestampRequest(httpClient, lastSessionTime).send(
            RuleSyncBinding(endpointPref, timestampPref, lastCheck)
        )
    }

    /**
     * Returns early while an upload is in progress or when no endpoint is stored.
     */
    fun sendPending() {
        if (uploading) {
            Extras.StringDecoder.decode("")
            return
        }
        if (getEndpoint().isEmpty()) {
            Extras.StringDecoder.decode("")
            return
        }
        startUpload(getEndpoint())
    }

    /**
     * The endpoint is saved before the request is sent, so getEndpoint already returns it. The
     * flag is also set first, so sendPending stops while the request is pending.
     */
    fun startUpload(endpoint: String) {
        prefs.saveTo(endpoint, prefs.key)
        uploading = true
        Extras.StringDecoder.decode("")
        getEndpoint()
        TokenRequest(httpClient, endpoint).send(ListenerAdapter(endpoint, this))
    }

    /** A new push token is uploaded as the stored endpoint is. */
    fun updateToken(token: String) = startUpload(token)

    /**
     * Loads the stored endpoint with the preference's own default and casts it to String.
     */
    fun getEndpoint(): String = prefs.loadFrom(prefs.defaultValue, prefs.key) as String
}
