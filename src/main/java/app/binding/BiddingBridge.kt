/*
 * Adapts one target object to many roles: data-binding and chart listeners, an OkHttp callback, a
 * native-ad event listener, a group of DAO interfaces, click and dismiss callbacks, a Glide loader
 * factory and a bid strategy. Most overrides cast `target` to the interface or class they need and
 * delegate to it. Where several interfaces declare the same member, `kind` picks the cast, so a
 * bridge's target must match the kind of every method that is called on it, or the cast throws
 * ClassCastException. Other members do their own work: choosing a backup ad unit, turning HTTP
 * results into SlotInfo, counting and recording today's bidding events, alarm writes inside Room
 * transactions, mapping a wide cursor, and root checks. Besides the two constructor values, the
 * class keeps no state.
 */
package app.binding

import app.bp.stats.loadLatestEntriesTask
import app.strings.StringDecoder as StringCodec
import app.strings.StringDecoder
import ad.data.RecordRepository
import ad.data.BiddingRepository
import ad.data.RuleSyncBinding
import android.app.Application
import android.content.pm.PackageManager
import android.os.Handler
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import db.room.CursorUtil
import db.room.DBUtil
import app.ad.model.AdUnitInfo
import app.ad.model.BidEventIds
import app.ad.model.CampaignRecord
import app.ad.model.EventConfig
import app.ad.model.EventRecord
import app.ad.model.FlaggedValue
import app.ad.model.NamedValue
import app.ad.model.SelectorConfig
import app.ad.model.Timestamp
import app.adapter.Dispatcher
import app.ads3.AdData
import app.ads3.BackupAdData
import app.ads3.ComparisonAdData
import app.ads3.EmptyAdData
import app.ads4.AdLimitChecker
import app.bloodpressure.notification.ActionCode
import app.bloodpressure.notification.StringHelper
import app.callback.ClickCallback
import app.chart.AlarmRinger
import app.chart.ChartUpdateCallback as ConversionRecord
import app.database.AdDataDao
import app.database.BiddingDataDao
import app.database.BiddingRuleDao
import app.database.CmsDao
import app.database.ConfigDao
import app.database.ConversionDao
import app.database.LogEventDao
import app.database.MultiEntityDeleteUpdateAdapter
import app.database.PlatformDao
import app.database.SmartAdDao
import app.database.WinBiddingDao
import app.di.Components
import app.dialog.DismissCallback
import app.dispatch.CallbackDispatcher
import app.entity.AdSettings2
import app.entity.AlarmTime
import app.chart.data.Entry
import com.bumptech.glide.load.model.MultiModelLoaderFactory as ChartHolder
import app.holder.ChartValueSelectedListener
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import listeners.ActionRequest
import listeners.ActivityCallback
import listeners.AdPlacementListener
import listeners.ResultCallback
import app.model.Anchor
import app.model.Badge
import app.model.Brand
import app.model.Frame
import app.model.Rating
import app.model.Sticker
import app.model.Ticket
import app.model.Tile
import app.model.Token
import app.model.IndexedMarker
import app.model.Label
import app.model.Marker
import app.model.Settings2
import app.model.Stamp
import app.model.Tag
import app.ads.NativeAdProvider
import app.permission.ConfigHolder
import app.bridge.AdPlatform
import app.schedule.OptionsFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader as SchedulerAdapter
import app.security.RootPaths
import app.session.SessionHolder
import app.settings.ResultListener
import app.theme.ThemeMode
import app.chart.highlight.Event
import app.ui.ChartFragment
import app.ui.DashboardFragment
import app.ui.HomeFragment
import app.util.SuspendService
import app.viewmodel.DashboardViewModel
import app.viewmodel.TrendViewModel
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import com.torvolia.core.api.TUAdInfo
import com.torvolia.nativead.api.TUNativeAdView
import com.torvolia.nativead.api.TUNativeEventListener
import event.AnalyticsDefaults
import event.EventSource
import event.EventWindow
import event.SlotInfo
import event.TimedEvent
import event.EventRecord as WinEvent
import ad.AdFormat
import ads.CachedAd
import comparison.CandidateSet
import comparison.ComparisonResult
import comparison.NoCandidate
import comparison.SingleCandidate
import network.BidCache
import strategy.BidStrategy
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * Shared adapter that forwards calls to [target]; for members implemented by
 * several interfaces, [kind] selects which one [target] is treated as.
 */
class BiddingBridge(
    val target: Any,
    val kind: Int
) :
    InverseBindingListener,
    SuspendService,
    Callback,
    TUNativeEventListener,
    ChartValueSelectedListener,
    BiddingDataDao,
    WinBiddingDao,
    CmsDao,
    AdDataDao,
    PlatformDao,
    ConfigDao,
    LogEventDao,
    BiddingRuleDao,
    ConversionDao,
    SmartAdDao,
    ClickCallback,
    DismissCallback,
    ModelLoaderFactory<GlideUrl, InputStream>,
    BidStrategy {
    /**
     * Kind 16 pairs with build(), which casts target back to a ModelCache sized for 500 urls. Any
     * other kind gets an empty ConcurrentHashMap as its target, so only members that do not cast
     * target can be used on such a bridge.
     */
    constructor(kind: Int) : this(
        if (kind == 16) ModelCache<GlideUrl, GlideUrl>(500L) else ConcurrentHashMap<Any, Any>(),
        kind
    )

    /**
     * Inverse-binding callback: copies the field's current text into the bound model. Kind 0
     * treats target as TargetRangeBinding and every other kind as LoginFormBinding. If viewModel
     * or formState is null, the write is skipped without error.
     */
    override fun onChange() {
        when (kind) {
            0 -> {
                val binding: TargetRangeBinding = target as TargetRangeBinding
                val text = TextViewBindingAdapter.getTextString(binding.inputField)
                binding.viewModel?.valueText?.setValue(text)
            }
            else -> {
                val binding: LoginFormBinding = target as LoginFormBinding
                val text = TextViewBindingAdapter.getTextString(binding.inputField)
                binding.formState?.inputValue?.setValue(text)
            }
        }
    }

    /**
     * Kind 27 treats target as ChartFragment: it asks the trend model to load for the selected
     * entry, then restarts a delayed message. Every other kind treats target as DashboardFragment
     * and only triggers the load.
     */
    override fun dispatchTimer(time: Entry, counter: Event) {
        when (kind) {
            27 -> {
                val fragment = target as ChartFragment
                (fragment.viewModel as TrendViewModel?)?.launchLoad(time)
                fragment.let {
                    val handler: Handler = it.handler2
                    val requestCode = it.requestCode
                    // Clearing any pending message with the same code before posting means that
                    // rapid selections restart the delay instead of queuing several messages. With
                    // timeoutMs 3000 and selections at 0 ms and 1000 ms, a single message fires at
                    // 4000 ms.
                    if (handler.hasMessages(requestCode)) {
                        handler.removeMessages(requestCode)
                    }
                    handler.sendEmptyMessageDelayed(requestCode, it.timeoutMs)
                }
            }
            else -> {
                val dashboardFragment = target as DashboardFragment
                (dashboardFragment.viewModel as DashboardViewModel?)?.launchLoad(time)
            }
        }
    }

    /**
     * Members declared by only one DAO delegate straight to that DAO and ignore kind.
     */
    override fun saveConfig(record: CampaignRecord) = (target as ConfigDao).saveConfig(record)
    override fun getConfig() = (target as ConfigDao).getConfig()
    override fun findByImpId(impId: String) = (target as WinBiddingDao).findByImpId(impId)
    override fun queryByStatus(type: Int, time: Long) = (target as WinBiddingDao).queryByStatus(
        type, time
    )

    /**
     * Six DAOs declare deleteAll2. Kind 19 goes to CmsDao, 20 to AdDataDao, 21 to PlatformDao, 22
     * to ConfigDao and 24 to BiddingRuleDao; any other kind falls through to ConversionDao.
     */
    override fun deleteAll2() {
        when (kind) {
            19 -> {
                return (target as CmsDao).deleteAll2()
            }
            20 -> {
                return (target as AdDataDao).deleteAll2()
            }
            21 -> {
                return (target as PlatformDao).deleteAll2()
            }
            22 -> {
                return (target as ConfigDao).deleteAll2()
            }
            24 -> {
                return (target as BiddingRuleDao).deleteAll2()
            }
            else -> {
                return (target as ConversionDao).deleteAll2()
            }
        }
    }

    /**
     * Always goes to WinBiddingDao, whatever the kind.
     */
    override fun insertAll2(list: ArrayList<Any>) {
        (target as WinBiddingDao).insertAll2(list)
    }

    override fun insertConversion(record: ConversionRecord) = (target as ConversionDao).insertConversion(
        record
    )

    override fun findByAdSourceAndModel(adSource: String, adUnitModel: String) = (target as SmartAdDao).findByAdSourceAndModel(
        adSource, adUnitModel
    )

    /**
     * Kind 18 clears WinBiddingDao; every other kind clears SmartAdDao.
     */
    override fun deleteAll() {
        when (kind) {
            18 -> {
                return (target as WinBiddingDao).deleteAll()
            }
            else -> {
                return (target as SmartAdDao).deleteAll()
            }
        }
    }

    /**
     * Only SmartAdDao declares this, so no kind check is needed.
     */
    override fun deleteAllBiddingRules() = (target as SmartAdDao).deleteAllBiddingRules()
    /**
     * Kind 3 answers with both AdPlatform values in a fixed order and never touches target. Every
     * other kind reads the entries from a SmartAdDao target.
     */
    override fun getEntries() = when (kind) {
        3 -> {
            listOf(AdPlatform.PRIMARY, AdPlatform.SECONDARY)
        }
        else -> {
            (target as SmartAdDao).getEntries()
        }
    }

    /**
     * The SelectorConfig win record goes through LogEventDao; the WinEvent overload further down
     * goes through WinBiddingDao.
     */
    override fun updateWin(record: SelectorConfig) = (target as LogEventDao).updateWin(record)
    override fun insertWin(record: SelectorConfig) = (target as LogEventDao).insertWin(record)
    override fun getWinRecord() = (target as LogEventDao).getWinRecord()

    /**
     * countToday and recordImpression both reach BiddingDataDao through these two members.
     */
    override fun insertRecord(record: EventRecord) = (target as BiddingDataDao).insertRecord(record)
    /**
     * countToday passes a local-day window as from/to and returns this call's Int result as its
     * count.
     */
    override fun updateRecord(
        eventId: Int,
        key: String,
        from: Long,
        to: Long,
        type: Int
    ) = (target as BiddingDataDao).updateRecord(
        eventId, key, from, to, type
    )

    /**
     * Counts the given event's records between the two timestamps in BiddingDataDao.
     */
    override fun countRecords(eventId: Int, from: Long, to: Long) = (target as BiddingDataDao).countRecords(
        eventId, from, to
    )

    /**
     * Kind 17 reads from BiddingDataDao and every other kind from WinBiddingDao. deleteRecords
     * uses the same split, so reading and then deleting through one bridge hits the same table.
     */
    override fun getRecordsSince(since: Long): List<Any?> {
        return when (kind) {
            17 -> {
                (target as BiddingDataDao).getRecordsSince(since)
            }
            else -> {
                (target as WinBiddingDao).getRecordsSince(since)
            }
        }
    }

    /**
     * Only WinBiddingDao declares countSince.
     */
    override fun countSince(since: Long) = (target as WinBiddingDao).countSince(since)
    /**
     * Same kind rule as getRecordsSince: 17 goes to BiddingDataDao, anything else to
     * WinBiddingDao.
     */
    override fun deleteRecords(records: List<Any?>) {
        when (kind) {
            17 -> {
                return (target as BiddingDataDao).deleteRecords(
                    records
                )
            }
            else -> {
                return (target as WinBiddingDao).deleteRecords(records)
            }
        }
    }

    /**
     * Level values are stored through PlatformDao.
     */
    override fun insertLevel(param: EventWindow) = (target as PlatformDao).insertLevel(param)
    override fun getLevel() = (target as PlatformDao).getLevel()
    /**
     * Returns every CMS row from CmsDao.
     */
    override fun getAllCms() = (target as CmsDao).getAllCms()
    /**
     * Kinds 19, 20 and 24 go to their own DAOs. Any other kind, 21 and 22 included, inserts
     * through SmartAdDao.
     */
    override fun insertAll(list: ArrayList<Any>) {
        when (kind) {
            19 -> {
                return (target as CmsDao).insertAll(list)
            }
            20 -> {
                return (target as AdDataDao).insertAll(list)
            }
            24 -> {
                return (target as BiddingRuleDao).insertAll(list)
            }
            else -> {
                return (target as SmartAdDao).insertAll(list)
            }
        }
    }

    /**
     * Kind 20 looks the source up in AdDataDao; every other kind uses SmartAdDao.
     */
    override fun findByAdSource(adSource: String) = when (kind) {
        20 -> {
            (target as AdDataDao).findByAdSource(adSource)
        }
        else -> {
            (target as SmartAdDao).findByAdSource(adSource)
        }
    }

    /**
     * Reads the last id from AdDataDao.
     */
    override fun getLastId() = (target as AdDataDao).getLastId()
    /**
     * Looks a bidding rule up by both id and name.
     */
    override fun findRule(id: Int, name: String) = (target as BiddingRuleDao).findRule(
        id, name
    )

    /**
     * The next few members all delegate to SmartAdDao; the conversion ones use ConversionDao.
     */
    override fun updateBiddingData(list: ArrayList<Any>) = (target as SmartAdDao).updateBiddingData(
        list
    )

    override fun insertBiddingRule(record: Timestamp) = (target as SmartAdDao).insertBiddingRule(
        record
    )

    override fun getBiddingRule() = (target as SmartAdDao).getBiddingRule()
    override fun updateConversion(record: ConversionRecord) = (target as ConversionDao).updateConversion(
        record
    )

    override fun insertCustomWin(param: TimedEvent) = (target as SmartAdDao).insertCustomWin(
        param
    )

    override fun getConversion() = (target as ConversionDao).getConversion()

    /**
     * Kotlin picks this overload or the SelectorConfig one from the argument's static type, so the
     * two records never reach the same DAO.
     */
    override fun insertWin(record: WinEvent) = (target as WinBiddingDao).insertWin(record)

    /**
     * Only clicks are forwarded to the native-ad provider. Neither the view nor the ad info is
     * passed on.
     */
    override fun onAdClicked(
        tUNativeAdView: TUNativeAdView?,
        tUAdInfo: TUAdInfo?
    ) = (target as NativeAdProvider).notifyClicked()

    /**
     * Impression and video events are accepted and do nothing.
     */
    override fun onAdImpressed(
        tUNativeAdView: TUNativeAdView?,
        tUAdInfo: TUAdInfo?
    ) {
    }

    override fun onAdVideoEnd(p0: TUNativeAdView?) {
    }

    override fun onAdVideoProgress(
        tUNativeAdView: TUNativeAdView?,
        progress: Int
    ) {
    }

    override fun onAdVideoStart(p0: TUNativeAdView?) {
    }

    /**
     * A network failure is reported as a SlotInfo with -99 as both code and body and an empty data
     * string.
     */
    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // If the exception has no message, toString() on the null yields the text "null".
        val mesg = e.message.toString()
        val code = -99
        val body = -99
        val data = ""
        val response = SlotInfo(code, mesg, body, data)
        (target as ResultListener).onResult(response)
    }

    /**
     * Every path ends in exactly one listener call: onResult for HTTP failure, an empty body, a
     * parse error or a non-200 resCode, and onKeyedResult only for a successful application-level
     * reply.
     */
    override fun onResponse(
        call: Call,
        response: Response
    ) {
        val successful = response.isSuccessful
        val listener = target as ResultListener
        when {
            // A non-2xx HTTP status is reported with the HTTP code and message and resCode -99;
            // the body is not read.
            !successful -> {
                return listener.onResult(
                    SlotInfo(
                        response.code,
                        response.message,
                        -99,
                        "response is fail"
                    )
                )
            }
            else -> {
                // OkHttp's string() consumes the body, so it is read once and kept in original for
                // both parsing and forwarding. A null body and an empty string both take the
                // "response data is empty" path.
                val original = response.body?.string()
                when {
                    original.isNullOrEmpty() -> {
                        return listener.onResult(
                            SlotInfo(
                                response.code,
                                response.message,
                                -99,
                                "response data is empty"
                            )
                        )
                    }
                    else -> {
                        try {
                            // JSONObject throws on text that is not a JSON object, which lands in
                            // the catch below. optInt gives 0 and optString gives an empty string
                            // for missing keys, so a body without resCode is routed to onResult.
                            val jsonObject = JSONObject(original)
                            val resCode = jsonObject.optInt("resCode")
                            val message = jsonObject.optString("message")
                            val data = jsonObject.optString("data")
                            val info = SlotInfo(
                                response.code,
                                response.message,
                                resCode,
                                message,
                                data,
                                original
                            )
                            // Success depends on the body's resCode, not on the HTTP status. For
                            // example, HTTP 200 with {"resCode":500} still goes to onResult.
                            if (resCode == 200) {
                                listener.onKeyedResult(original, info)
                            } else {
                                listener.onResult(info)
                            }
                        } catch (x: Exception) {
                            // Parse errors are reported with resCode -99 and the exception's
                            // message, or "unknown" when it has none.
                            x.printStackTrace()
                            return listener.onResult(
                                SlotInfo(
                                    response.code,
                                    response.message,
                                    -99,
                                    x.message ?: "unknown"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early and calls nothing if there is no usable backup unit. Otherwise it logs the
     * backup-ad event and then picks the loader by the callback's runtime type, testing
     * ActivityCallback, ActionRequest and ResultCallback in that order. A callback of none of
     * these types gets the event but no load.
     */
    override suspend fun submitRequest(
        config: EventConfig,
        callback: AdPlacementListener,
        adSettings: NamedValue?
    ) {
        val backup = getBackupAd(config) ?: return
        Components.core().tracker.sendEvent(
            "EVENT_USE_BACKUP_AD",
            EventSource.AD,
            AnalyticsDefaults.STANDARD
        )
        if (callback is ActivityCallback) {
            Components.adLoader().fetchResult(backup, callback)
        } else if (callback is ActionRequest) {
            Components.adLoader().fetchResultFromSource(backup, callback)
        } else if (callback is ResultCallback) {
            Components.adLoader().fetchResultWithRequest(backup, callback)
        }
    }

    /**
     * Cached wins take priority over a backup ad. For a config code c, the dispatcher is asked
     * about keys c_bidding_c and top_on_c.
     */
    override suspend fun getAdData(config: EventConfig): AdData {
        val groupType = config.code
        val modelPrefix = "c_bidding_$groupType"
        val dispatcher = target as CallbackDispatcher
        val customWins = dispatcher.pruneExpired(modelPrefix)
        val topOnWins = dispatcher.filterValid("top_on_$groupType")
        // Both lookups run before either list is tested. If either is non-empty, the result
        // carries the custom list first, the other second and an empty third list.
        if (customWins.isNotEmpty() || topOnWins.isNotEmpty()) {
            return ComparisonAdData(customWins, topOnWins, emptyList())
        }
        // The backup event is sent as soon as a unit exists, even for configs other than ACTIVITY,
        // ACTION and RESULT, which then load nothing.
        val backup = getBackupAd(config)
        val result = if (backup != null) {
            Components.core().tracker.sendEvent(
                "EVENT_USE_BACKUP_AD",
                EventSource.AD,
                AnalyticsDefaults.STANDARD
            )
            when (config) {
                EventConfig.ACTIVITY -> Components.adLoader().fetchResult(
                    backup, null
                )
                EventConfig.ACTION -> Components.adLoader().fetchResultFromSource(
                    backup, null
                )
                EventConfig.RESULT -> Components.adLoader().fetchResultWithRequest(
                    backup, null
                )
                else -> null
            }
        } else {
            null
        }
        // The loader result is cast to FlaggedValue?, so any non-null result of another type
        // throws here. A null result or a disabled flag ends in the shared EmptyAdData instance.
        val flagged = result as FlaggedValue?
        if (flagged != null && flagged.enabled) {
            return BackupAdData(flagged.value)
        }
        return EmptyAdData.instance
    }

    // kind 3 as AppDataRepository's serial BidStrategy: its two sources (getEntries: custom
    // bidding, then TopOn) one after the other; the first with bids for the format's placement wins
    override suspend fun compare(format: AdFormat): ComparisonResult {
        val cache = target as BidCache
        for (source in getSources()) {
            val bids = cache.bidsFor(source.name, format)
            // The first source that has any bid decides the result: exactly one bid gives a
            // SingleCandidate, and several go into the CandidateSet's middle list. For example, 0
            // custom bids and 2 TopOn bids give a CandidateSet holding those 2.
            if (bids.size == 1) return SingleCandidate(bids[0])
            if (bids.size > 1) return CandidateSet(emptyList(), bids, emptyList())
        }
        return NoCandidate
    }

    /**
     * The order of this list is the priority order that compare walks.
     */
    override fun getSources(): List<CachedAd.Source> =
        listOf(CachedAd.Source("c_bidding", ""), CachedAd.Source("top_on", ""))

    /**
     * Does not use this bridge's target. It reads the bridge held by SessionHolder, whose target
     * must be a SmartAdDao, and looks up the admob_bidding source for config.code. It returns null
     * when there is no session bridge, no matching row, or AdLimitChecker reports the built unit's
     * limit as reached.
     */
    fun getBackupAd(config: EventConfig): AdUnitInfo? {
        val bridge = (SessionHolder.instance.value as SessionHolder).bridge
        if (bridge != null) {
            val adSource = (bridge.target as SmartAdDao).findByAdSourceAndModel(
                SMART_ADMOB_BIDDING,
                config.code
            )
            if (adSource != null) {
                val adUnit = OptionsFactory.build(adSource, null, null)
                if (AdLimitChecker.isLimitReached(adUnit)) {
                    return null
                }
                return adUnit
            }
        }
        return null
    }

    /**
     * Counts this unit's records for the event id and type within the current local day, keyed by
     * the unit's baseKey.
     */
    fun countToday(
        adUnit: AdUnitInfo,
        ids: BidEventIds,
        type: Int
    ): Int {
        val eventId = ids.id
        val key = adUnit.baseKey
        // The start bound is today at 00:00:00 and the end bound is 23:59:59, both on the device's
        // default Calendar. A call at 14:30 therefore covers midnight to one second before the
        // next midnight.
        val startCal = Calendar.getInstance().apply {
            time = Date()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val start = startCal.time.time
        val endCal = Calendar.getInstance().apply {
            time = Date()
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        val end = endCal.time.time
        // The Int returned by updateRecord is passed back as the count.
        return (target as BiddingDataDao).updateRecord(eventId, key, start, end, type)
    }

    fun recordImpression(
        adUnit: AdUnitInfo,
        ids: BidEventIds
    ) {
        // Units whose region equals the EXCLUDED code are never recorded, so countToday never sees
        // them.
        if (adUnit.region == EventConfig.EXCLUDED.code) return
        val group = adUnit.resolveGroup()
        val eventId = ids.id
        val now = System.currentTimeMillis()
        val tag = StringCodec.decode("")
        // tagged is stored as 1 when the title starts with the decoded prefix and 0 otherwise.
        val tagged = if (adUnit.title.startsWith(tag)) 1 else 0
        (target as BiddingDataDao).insertRecord(
            EventRecord(eventId, tagged, group, adUnit.baseKey, adUnit.region, now)
        )
    }

    /**
     * Dismissal needs no action.
     */
    override fun onDismiss() {
    }

    /**
     * A click launches the home fragment's launcher with the exact-alarm permission constant.
     */
    override fun onClick() {
        (target as HomeFragment).usagePromotionLauncher.launch(ConfigHolder.EXACT_ALARM)
    }

    /**
     * Moves the history scan onto Dispatchers.IO and returns its count boxed as Any, so callers
     * must cast it.
     */
    suspend fun queryInIo(action: ActionCode): Any {
        return withContext(Dispatchers.IO) { ioQuery(this@BiddingBridge, action) }
    }

    // How many notifications of the action the history holds from the last three days
    private suspend fun ioQuery(receiver: BiddingBridge, action: ActionCode) =
        loadLatestEntriesTask(receiver).count { it.value == action.getActionCode() }

    /**
     * Only one branch runs, so the summary loads once. Dark mode picks darkSettings and light mode
     * picks lightSettings; a null summary gives null.
     */
    fun getCurrentConfig(): Settings2? {
        return if (ThemeMode.isDarkMode()) {
            (target as RuleSyncBinding).loadHealthSummary()?.darkSettings
        } else (target as RuleSyncBinding).loadHealthSummary()?.lightSettings
    }

    /**
     * Row id 1 holds the dark-mode settings and id 0 the light-mode ones.
     */
    fun getStrategy(): AdSettings2? {
        if (ThemeMode.isDarkMode()) {
            return (target as BiddingRepository).findById(1)
        } else return (target as BiddingRepository).findById(0)
    }

    /**
     * Deletes the alarm inside a Room transaction and then cancels its system alarm.
     */
    fun deleteAlarm(alarm: AlarmTime) {
        val repository = target as RecordRepository
        val database: RoomDatabase = repository.database as HealthDatabase_Impl
        // Room's check rejects this blocking transaction when it is called from within a
        // suspending Room transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (repository.referenceQueue as MultiEntityDeleteUpdateAdapter).handle(alarm)
            database.setTransactionSuccessful()
        } finally {
            // endTransaction in finally commits only when setTransactionSuccessful ran. If handle
            // throws, the delete rolls back, the exception propagates and the cancel below is
            // skipped.
            database.endTransaction()
        }
        Components.appContext()
        // Cancelling only after the commit keeps scheduled alarms in step with stored rows.
        AlarmRinger.cancel(alarm)
    }

    /**
     * Same transaction pattern as deleteAlarm, but it writes through repository.listener instead
     * of referenceQueue. Afterwards the alarm is scheduled or cancelled according to its active
     * flag.
     */
    fun updateAlarm(alarm: AlarmTime) {
        val repository = target as RecordRepository
        val database: RoomDatabase = repository.database as HealthDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (repository.listener as MultiEntityDeleteUpdateAdapter).handle(alarm)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        if (alarm.active) {
            Components.appContext()
            AlarmRinger.schedule(alarm)
        } else {
            Components.appContext()
            AlarmRinger.cancel(alarm)
        }
    }

    /**
     * Inserts the alarm, then reads it back by hour and minute and schedules or cancels the row as
     * stored, rather than the object that was passed in.
     */
    fun insertAlarm(alarm: AlarmTime) {
        val repository = target as RecordRepository
        repository.insertRecord(alarm)
        val hour = alarm.hour
        val minute = alarm.minute
        val query = com.torvolia.basead.m.n.SharedHelpers.query(
            2,
            "",
            ""
        )
        // The two placeholders are bound as 1 = hour and 2 = minute, matching the two arguments
        // the query was created with.
        query.bindLong(1, hour.toLong())
        query.bindLong(2, minute.toLong())
        val database: RoomDatabase = repository.database as HealthDatabase_Impl
        database.assertNotSuspendingTransaction()
        var stored: AlarmTime? = null
        val cursor = DBUtil.query(database, query, false, null)
        try {
            val column0 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column1 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            // Only the first matching row is used, so when several alarms share an hour and
            // minute, whichever the query returns first is scheduled. Columns 3 to 5 are read as
            // booleans, where any non-zero value means true.
            if (cursor.moveToFirst()) {
                stored = AlarmTime(
                    cursor.getLong(column0),
                    cursor.getInt(column1),
                    cursor.getInt(column2),
                    cursor.getInt(column3) != 0,
                    cursor.getInt(column4) != 0,
                    cursor.getInt(column5) != 0,
                    cursor.getInt(column6),
                    cursor.getLong(column7)
                )
            }
        } finally {
            // Cursor and query are released even if a column lookup throws.
            cursor.close()
            query.release()
        }
        // With no matching row, nothing is scheduled or cancelled.
        if (stored != null) {
            if (stored.active) {
                Components.appContext()
                AlarmRinger.schedule(stored)
            } else {
                Components.appContext()
                AlarmRinger.cancel(stored)
            }
        }
    }

    /**
     * Reads every settings row of the given type, maps it to AdSettings2, and hands the whole list
     * to the winBiddingDao adapter's handleMultiple in one transaction. Nothing is returned.
     */
    fun loadAll(type: Int) {
        val repository = target as BiddingRepository
        StringCodec.decode("")
        // The query has one argument slot, bound to type at index 1. release() in the finally
        // returns it to Room's shared pool.
        val statement = RoomSQLiteQuery.acquire(StringCodec.decode(""), 1)
        statement.bindLong(1, type.toLong())
        val database: RoomDatabase = repository.database as HealthDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false, null)
        val result = try {
            val column0 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column1 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column8 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column9 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column10 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column11 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column12 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column13 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column14 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column15 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column16 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column17 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column18 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column19 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column20 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column21 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column22 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column23 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column24 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column25 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column26 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column27 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column28 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column29 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column30 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column31 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column32 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column33 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column34 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column35 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column36 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column37 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column38 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column39 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column40 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column41 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column42 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column43 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column44 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column45 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column46 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column47 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column48 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column49 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column50 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column51 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column52 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column53 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column54 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column55 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column56 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column57 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column58 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column59 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column60 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column61 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column62 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))
            val column63 = CursorUtil.getColumnIndexOrThrow(cursor, StringCodec.decode(""))

            // The list is pre-sized to the cursor's row count.
            val list = ArrayList<AdSettings2>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(column0)
                val value1 = cursor.getInt(column1)
                val value2 = cursor.getInt(column2)
                val value3 = cursor.getInt(column3)
                val value4 = cursor.getInt(column4)
                // Each embedded group becomes null only when all of its columns are NULL. If any
                // one is set, the whole object is built and the NULL columns come through as
                // whatever the cursor returns for NULL. For example, column5 set and columns 6 to
                // 8 NULL still yields a Tag.
                val tag = if (cursor.isNull(column5) && cursor.isNull(column6) &&
                    cursor.isNull(column7) && cursor.isNull(column8)
                ) {
                    null
                } else {
                    Tag(
                        cursor.getString(column5), cursor.getString(column6),
                        cursor.getInt(column7), cursor.getInt(column8)
                    )
                }
                val indexedMarker = if (cursor.isNull(column9) && cursor.isNull(column10) &&
                    cursor.isNull(column11) && cursor.isNull(column12) && cursor.isNull(column13)
                ) {
                    null
                } else {
                    IndexedMarker(
                        cursor.getString(column9), cursor.getString(column10),
                        cursor.getInt(column11), cursor.getInt(column12), cursor.getInt(column13)
                    )
                }
                val range = if (cursor.isNull(column14) && cursor.isNull(column15) &&
                    cursor.isNull(column16) && cursor.isNull(column17) && cursor.isNull(column18)
                ) {
                    null
                } else {
                    // Constructor order differs from column order here: Badge takes its three int
                    // columns 16 to 18 first, then the string columns 14 and 15. Frame, Ticket,
                    // Rating, Tile, Stamp, Brand and Token follow the same ints-first pattern,
                    // while the others take strings first.
                    Badge(
                        cursor.getInt(column16), cursor.getInt(column17), cursor.getInt(column18),
                        cursor.getString(column14), cursor.getString(column15)
                    )
                }
                val span = if (cursor.isNull(column19) && cursor.isNull(column20) &&
                    cursor.isNull(column21) && cursor.isNull(column22) && cursor.isNull(column23)
                ) {
                    null
                } else {
                    Frame(
                        cursor.getInt(column21), cursor.getInt(column22), cursor.getInt(column23),
                        cursor.getString(column19), cursor.getString(column20)
                    )
                }
                val label = if (cursor.isNull(column24) && cursor.isNull(column25) &&
                    cursor.isNull(column26) && cursor.isNull(column27)
                ) {
                    null
                } else {
                    Label(
                        cursor.getString(column24), cursor.getString(column25),
                        cursor.getInt(column26), cursor.getInt(column27)
                    )
                }
                val mark = if (cursor.isNull(column28) && cursor.isNull(column29) &&
                    cursor.isNull(column30) && cursor.isNull(column31)
                ) {
                    null
                } else {
                    Ticket(
                        cursor.getInt(column30), cursor.getInt(column31),
                        cursor.getString(column28), cursor.getString(column29)
                    )
                }
                val bounds = if (cursor.isNull(column32) && cursor.isNull(column33) &&
                    cursor.isNull(column34) && cursor.isNull(column35)
                ) {
                    null
                } else {
                    Rating(
                        cursor.getInt(column34), cursor.getInt(column35),
                        cursor.getString(column32), cursor.getString(column33)
                    )
                }
                val anchor = if (cursor.isNull(column36) && cursor.isNull(column37) &&
                    cursor.isNull(column38) && cursor.isNull(column39)
                ) {
                    null
                } else {
                    Anchor(
                        cursor.getString(column36), cursor.getString(column37),
                        cursor.getInt(column38), cursor.getInt(column39)
                    )
                }
                val marker = if (cursor.isNull(column40) && cursor.isNull(column41) &&
                    cursor.isNull(column42) && cursor.isNull(column43)
                ) {
                    null
                } else {
                    Marker(
                        cursor.getString(column40), cursor.getString(column41),
                        cursor.getInt(column42), cursor.getInt(column43)
                    )
                }
                val slot = if (cursor.isNull(column44) && cursor.isNull(column45) &&
                    cursor.isNull(column46) && cursor.isNull(column47)
                ) {
                    null
                } else {
                    Tile(
                        cursor.getInt(column46), cursor.getInt(column47),
                        cursor.getString(column44), cursor.getString(column45)
                    )
                }
                val block = if (cursor.isNull(column48) && cursor.isNull(column49) &&
                    cursor.isNull(column50) && cursor.isNull(column51) && cursor.isNull(column52)
                ) {
                    null
                } else {
                    Stamp(
                        cursor.getInt(column50), cursor.getInt(column51), cursor.getInt(column52),
                        cursor.getString(column48), cursor.getString(column49)
                    )
                }
                val frame = if (cursor.isNull(column53) && cursor.isNull(column54) &&
                    cursor.isNull(column55) && cursor.isNull(column56) && cursor.isNull(column57)
                ) {
                    null
                } else {
                    Brand(
                        cursor.getInt(column55), cursor.getInt(column56), cursor.getInt(column57),
                        cursor.getString(column53), cursor.getString(column54)
                    )
                }
                val cell = if (cursor.isNull(column58) && cursor.isNull(column59) &&
                    cursor.isNull(column60) && cursor.isNull(column61) && cursor.isNull(column62)
                ) {
                    null
                } else {
                    Token(
                        cursor.getInt(column60), cursor.getInt(column61), cursor.getInt(column62),
                        cursor.getString(column58), cursor.getString(column59)
                    )
                }
                // The last group has a single column, so it is null exactly when that column is
                // NULL.
                val stamp = if (!cursor.isNull(column63)) {
                    Sticker(cursor.getInt(column63))
                } else {
                    null
                }
                list.add(
                    AdSettings2(
                        id, value1, value2, value3, value4, tag, indexedMarker, range, span,
                        label, mark, bounds, anchor, marker, slot, block, frame, cell, stamp
                    )
                )
            }
            list
        } finally {
            cursor.close()
            statement.release()
        }
        // An empty result skips the write transaction entirely.
        if (result.isNotEmpty()) {
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                (repository.winBiddingDao as MultiEntityDeleteUpdateAdapter).handleMultiple(result)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    // kind 16: the factory of Glide's url loader, over its model cache of 500 urls
    @Suppress("UNCHECKED_CAST")
    override fun build(holder: ChartHolder): ModelLoader<GlideUrl, InputStream> = SchedulerAdapter(
        target as ModelCache<GlideUrl, GlideUrl>
    )

    /**
     * compare keeps nothing between calls, so teardown has nothing to release.
     */
    override fun teardown() {
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * leaves found unchanged. The loop never breaks, so every listed package is checked and each
     * installed one is logged. An empty list returns false.
     */
    fun hasRootApps(apps: ArrayList<String>): Boolean {
        val packageManager = (target as Application).packageManager
        var found = false
        for (app in apps) {
            try {
                packageManager.getPackageInfo(app, 0)
                com.bumptech.glide.LLL.O("$app ROOT management app detected!")
                found = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return found
    }

    companion object {
        /**
         * Source name that getBackupAd looks up in SmartAdDao.
         */
        const val SMART_ADMOB_BIDDING = "admob_bidding"

        /**
         * Returns true if the named file exists in any directory from RootPaths. Every directory
         * is checked, with no early exit.
         */
        @JvmStatic
        fun hasBinary(name: String): Boolean {
            val paths = RootPaths.paths()
            var found = false
            for (dir in paths) {
                val path: String = StringHelper.concat(dir, name)
                // File(dir, name) adds the separator itself, so directory entries work with or
                // without a trailing slash.
                if (File(dir, name).exists()) {
                    StringBuilder().append(path).append(" binary detected!")
                    com.bumptech.glide.LLL.uu()
                    found = true
                }
            }
            return found
        }
    }
}
