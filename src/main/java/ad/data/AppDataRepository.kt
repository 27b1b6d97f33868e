/*
 * Serves as one object with several roles, chosen by its constructor: Room data access for the
 * health database, Room data access for the smart database in two variants, the ad bidding engine,
 * or the locator of cached video directories. The untyped slots database, logEventDao, recordDao,
 * helperDao and workerState hold a different kind of object in each role, and every method casts
 * them to the kind it expects, so a method works only on an instance built for its role. Queries
 * and writes run synchronously on the caller's thread, and each write runs inside its own
 * transaction. For bidding, startBidding records the request and wakes processEvents through the
 * channel. It then has a BidStrategy compare candidates and lets pickWinner either deliver a
 * cached ad or pass a won bid to handleBidWin, which loads it. On a bidding instance, scope and
 * events must be set before any of this runs.
 */
package ad.data

import ad.AdError
import ad.AdFormat
import ad.BidMeta
import ads.CachedAd
import ads.InterstitialAd
import ads.NativeAd
import ads.RewardedAd
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import app.AppGraph
import app.ad.model.EventConfig
import app.ad.model.NamedValue
import listeners.AdPlacementListener
import bidding.BidFailureBlock
import bidding.InterstitialBidCallback
import bidding.NativeBidCallback
import bidding.PlacementPreloadBlock
import bidding.RewardedBidCallback
import app.binding.BiddingBridge
import cache.FileGroup
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl
import com.torvolia.core.api.TUCustomContentInfo
import com.torvolia.core.api.TUSDKGlobalSetting
import comparison.CandidateSet
import comparison.ComparisonResult
import comparison.NoCandidate
import comparison.SingleCandidate
import app.chart.ChartUpdateCallback
import app.chart.Thresholds
import app.water.TodayWaterData
import dao.AdPlacementStore
import dao.BiddingConfigSource
import app.database.ConversionInsertAdapter
import app.database.ConversionDao
import app.database.ConversionUpdateAdapter
import app.database.DeleteAllStatement
import app.database.MultiEntityDeleteUpdateAdapter
import app.database.MultiEntityInsertAdapter
import app.database.WinBiddingDao
import download.VideoDownloads
import app.analytics.EventCategory
import event.EventPlatform
import event.EventRecord
import event.LabeledTimestamp
import limits.CacheLimits
import listener.BiddingListener
import listener.InterstitialListener
import listener.NativeListener
import listener.RewardedListener
import network.BidCache
import network.ReportRequest
import player.VideoLoader
import app.entity.Session
import request.BidRequestFactory
import app.session.SessionHolder
import app.recycler.ItemComparator
import strategy.BidStrategy
import app.strings.StringDecoder
import app.dialog.DataUtils
import videofile.VideoFiles
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements both DAO interfaces, but each constructor wires adapters for only some of their
 * methods; calling a method whose slot holds another type ends in a ClassCastException from the
 * cast.
 */
class AppDataRepository : ConversionDao, WinBiddingDao {

    /**
     * Set by every constructor: a HealthDatabase_Impl or SmartDatabase_Impl for the DAO roles, or
     * a BidCache for bidding. The video directory getters read it instead as a nullable String
     * base path.
     */
    @JvmField
    var database: Any? = null

    /**
     * Returns the raw slot, so callers must cast it to the type the constructor stored.
     */
    fun getDatabase(): Any? = database

    /** The type converters the conversion adapters bind with (the DataUtils of the ad database's variant). */
    @JvmField
    var converters: Any? = null
    /**
     * Holds a RecordUpdateAdapter (health), the DeleteAllStatement (smart), the wake-up Channel
     * (bidding, through events), or the default video path once getDefaultVideoDir has cached it.
     */
    var workerState: Any? = null
    /**
     * Holds the insert adapter that insertItem, insertWin or insertConversion uses, the
     * BiddingState of a bidding instance, or the reward-full video path cached by
     * getRewardFullVideoDir.
     */
    var logEventDao: Any? = null
    /**
     * Holds an update or delete adapter in the DAO roles, the CoroutineScope of a bidding instance
     * (through scope), or the splash video path cached by getSplashVideoDir.
     */
    var helperDao: Any? = null
    /**
     * Holds the insert adapter that insertTodayWaterData or insertAll2 uses, the DataUtils
     * converters of the non-4 smart variant, or the brand video path cached by
     * getCachedVideoFiles.
     */
    var recordDao: Any? = null

    /**
     * Health database wiring: adapter 24 in logEventDao backs insertItem for Session rows, and
     * adapter 25 in recordDao backs insertTodayWaterData.
     */
    constructor(db: HealthDatabase_Impl) {
        database = db
        logEventDao = MultiEntityInsertAdapter(db, 24)
        recordDao = MultiEntityInsertAdapter(db, 25)
        MultiEntityInsertAdapter(db, 26)
        MultiEntityInsertAdapter(db, 27)
        helperDao = RecordUpdateAdapter(db, 1)
        workerState = RecordUpdateAdapter(db, 0)
    }

    /**
     * Smart database wiring by variant. Variant 4 serves the event-log writes (insertWin,
     * insertAll2, deleteRecords, deleteAll, deleteAll2). Any other value serves insertConversion
     * and updateConversion, with converters set. getConversion and the LogEvent queries use only
     * database, so they run under either variant.
     */
    constructor(db: SmartDatabase_Impl, variant: Int) {
        database = db
        if (variant == 4) {
            logEventDao = MultiEntityInsertAdapter(db, 10)
            recordDao = MultiEntityInsertAdapter(db, 9)
            helperDao = MultiEntityDeleteUpdateAdapter(db, 6)
            MultiEntityDeleteUpdateAdapter(db, 7)
            workerState = DeleteAllStatement(db, 7)
        } else {
            // Created before the two conversion adapters, which receive this repository; recordDao
            // and converters point at the same DataUtils instance.
            recordDao = DataUtils(25, 0.toByte())
            converters = recordDao
            logEventDao = ConversionInsertAdapter(this, db)
            helperDao = ConversionUpdateAdapter(this, db)
            workerState = DeleteAllStatement(db, 0)
        }
    }

    /** The bidding engine of the ad repository: bids waiting, the round state. */
    constructor() {
        // Leaves helperDao and workerState null. Assign scope and events before calling
        // runBidding, launchBidding, notifyChannel or the parallel branch of getBidStrategy,
        // because their non-null casts throw on null.
        database = BidCache()
        logEventDao = BiddingState()
    }

    /** Helpers the ad repository hands the bidding engine: the callback dispatcher, the call throttle, the ad-unit options. */
    var callbackDispatcher: Any? = null
    var measurementDao: MeasurementDao? = null
    var optionsFactory: Any? = null

    /** The scope bidding runs in (the shared field getBidStrategy and runBidding read). */
    var scope: CoroutineScope?
        get() = helperDao as CoroutineScope?
        set(value) {
            // Shares helperDao with the adapter and splash-path roles, so assign it only on a
            // bidding instance.
            helperDao = value
        }

    /** The wake-ups notifyChannel sends (the shared field it writes to). */
    @Suppress("UNCHECKED_CAST")
    var events: Channel<Unit>?
        get() = workerState as Channel<Unit>?
        set(value) {
            // Shares workerState with the delete-statement and default-path roles; notifyChannel
            // reads and writes this same slot.
            workerState = value
        }

    /** Runs a preload round of every bidding placement each time the engine is woken. */
    suspend fun processEvents() {
        // If no channel is set, the method returns at once and no preload rounds ever run.
        val channel = events ?: return
        // Suspends between wake-ups and ends only when the channel is closed. Each signal runs one
        // runBidding round, which waits for all of its preload jobs before the next signal is
        // taken and returns early if a round is already marked in progress.
        for (event in channel) {
            runBidding(this)
        }
    }

    /**
     * Bids for the ad key [adId]: a rewarded ad for an action request, an interstitial for an
     * activity, a native ad otherwise. A won full-screen ad is shown; a native ad has no screen of
     * its own here, its win is only reported. A failure goes to [listener]; whether an ad won.
     */
    suspend fun runForConfig(adId: String, config: EventConfig, listener: AdPlacementListener): Boolean {
        // Turns an AdError into the NamedValue that the placement listener takes, carrying the
        // error's code and message.
        val fail = { error: AdError -> listener.onLoadFailed(NamedValue(error.code, error.message)) }
        // The result is startBidding's: true once a cached winner was chosen or a won bid was
        // passed to handleBidWin, and false when no candidate qualified.
        return when (config) {
            EventConfig.ACTION -> startBidding(adId, AdFormat.REWARDED, object : RewardedListener {
                // Shows the rewarded ad as soon as it loads, so a win plays with no further call
                // from the placement listener.
                override fun onLoaded(ad: RewardedAd) = ad.show()
                override fun onFailed(error: AdError) = fail(error)
            })
            EventConfig.ACTIVITY -> startBidding(adId, AdFormat.INTERSTITIAL, object : InterstitialListener {
                override fun onLoaded(ad: InterstitialAd) = ad.show()
                override fun onFailed(error: AdError) = fail(error)
            })
            else -> startBidding(adId, AdFormat.NATIVE, object : NativeListener {
                override fun onLoaded(ad: NativeAd) {}
                override fun onFailed(error: AdError) = fail(error)
            })
        }
    }

    /** The database this DAO was built on. */
    val db: RoomDatabase
        get() = database as RoomDatabase

    /**
     * Reads only the first row of Conversion and returns null when the table is empty. Column
     * positions follow the SELECT list: 0 to 3 are the threshold columns, 4 is id, 5 is aeo and 6
     * is ltv.
     */
    override fun getConversion(): ChartUpdateCallback? {
        val _statement = RoomSQLiteQuery.acquire(
            "select `vovoSwitch`, `vobaseThreshold`, `vostepThreshold`, `volastThreshold`, `Conversion`.`id` AS `id`, `Conversion`.`aeo` AS `aeo`, `Conversion`.`ltv` AS `ltv` from Conversion",
            0
        )
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        var _result: ChartUpdateCallback? = null
        val _cursor = query(database as SmartDatabase_Impl, _statement, false, null)
        try {
            if (_cursor.moveToFirst()) {
                val _tmpId = _cursor.getLong(4)
                val _tmpAeo = DataUtils.parseDoubleList(_cursor.getString(5))
                // ltv is checked for null before it is read, while aeo is read as it is, so
                // parseDoubleList must accept whatever the aeo column holds.
                val _tmpLtv = DataUtils.parseDoubleList(if (_cursor.isNull(6)) null else _cursor.getString(6))
                var _tmpThresholds: Thresholds? = null
                // A Thresholds object is built as soon as any one of the four threshold columns is
                // non-null. A row with only vobaseThreshold set still yields Thresholds, with its
                // other fields read from null columns. When all four are null, the field stays
                // null.
                if (!_cursor.isNull(0) || !_cursor.isNull(1) || !_cursor.isNull(2) || !_cursor.isNull(3)) {
                    _tmpThresholds = Thresholds(
                        _cursor.getInt(0),
                        _cursor.getDouble(1),
                        _cursor.getDouble(2),
                        _cursor.getDouble(3)
                    )
                }
                _result = ChartUpdateCallback(_tmpId, _tmpAeo, _tmpThresholds, _tmpLtv)
            }
        } finally {
            // Closing the cursor and releasing the pooled statement happen in finally, so an
            // exception during mapping still returns the statement to RoomSQLiteQuery's pool.
            _cursor.close()
            _statement.release()
        }
        return _result
    }

    /**
     * Inserts through the ConversionInsertAdapter of the non-4 smart variant.
     * setTransactionSuccessful runs only after the insert returns; if the insert throws, the
     * transaction stays unmarked and endTransaction rolls it back.
     */
    override fun insertConversion(entity: ChartUpdateCallback) {
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        (database as SmartDatabase_Impl).beginTransaction()
        try {
            (logEventDao as ConversionInsertAdapter).insert(entity)
            (database as SmartDatabase_Impl).setTransactionSuccessful()
        } finally {
            (database as SmartDatabase_Impl).endTransaction()
        }
    }

    /**
     * Uses the same transaction pattern as insertConversion, routed through
     * ConversionUpdateAdapter.handle.
     */
    override fun updateConversion(entity: ChartUpdateCallback) {
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        (database as SmartDatabase_Impl).beginTransaction()
        try {
            (helperDao as ConversionUpdateAdapter).handle(entity)
            (database as SmartDatabase_Impl).setTransactionSuccessful()
        } finally {
            (database as SmartDatabase_Impl).endTransaction()
        }
    }

    /**
     * Matches id against eventName in BlackLogEvent, not against an id column. Returns the first
     * matching row as uid and eventName, or null when no row matches.
     */
    override fun findByImpId(id: String): LabeledTimestamp? {
        val _statement =
            RoomSQLiteQuery.acquire("SELECT * FROM BlackLogEvent WHERE eventName==?", 1)
        _statement.bindString(1, id)
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        val _cursor = query(database as SmartDatabase_Impl, _statement, false, null)
        try {
            // Columns are looked up by name because the query uses SELECT *; if uid or eventName
            // is missing, getColumnIndexOrThrow throws.
            val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
            val _cursorIndexOfEventName = getColumnIndexOrThrow(_cursor, "eventName")
            val _result: LabeledTimestamp?
            if (_cursor.moveToFirst()) {
                _result = LabeledTimestamp(
                    _cursor.getLong(
                        _cursorIndexOfUid
                    ), _cursor.getString(_cursorIndexOfEventName)
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Valid only on a variant-4 smart instance, where logEventDao is the MultiEntityInsertAdapter
     * built with 10.
     */
    override fun insertWin(iii: EventRecord) {
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        (database as SmartDatabase_Impl).beginTransaction()
        try {
            (logEventDao as MultiEntityInsertAdapter).insert(iii)
            (database as SmartDatabase_Impl).setTransactionSuccessful()
        } finally {
            (database as SmartDatabase_Impl).endTransaction()
        }
    }

    /**
     * Wraps the whole list in one transaction: either every entity is inserted, or none is if the
     * adapter throws partway through.
     */
    override fun insertAll2(entities2: ArrayList<*>) {
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        (database as SmartDatabase_Impl).beginTransaction()
        try {
            (recordDao as MultiEntityInsertAdapter).insert(entities2)
            (database as SmartDatabase_Impl).setTransactionSuccessful()
        } finally {
            (database as SmartDatabase_Impl).endTransaction()
        }
    }

    override fun deleteAll() {
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        // DeleteAllStatement hands out a reusable compiled statement. The inner finally ends the
        // transaction first, then the outer finally gives the statement back even when the
        // transaction threw. This is the statement built with 7 on variant 4 and the one built
        // with 0 on other variants.
        val _stmt = (workerState as DeleteAllStatement).acquire()
        try {
            (database as SmartDatabase_Impl).beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                (database as SmartDatabase_Impl).setTransactionSuccessful()
            } finally {
                (database as SmartDatabase_Impl).endTransaction()
            }
        } finally {
            (workerState as DeleteAllStatement).release(_stmt)
        }
    }

    /**
     * Runs the same workerState statement as deleteAll, so the two calls delete the same rows.
     */
    override fun deleteAll2() {
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        val _stmt = (workerState as DeleteAllStatement).acquire()
        try {
            (database as SmartDatabase_Impl).beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                (database as SmartDatabase_Impl).setTransactionSuccessful()
            } finally {
                (database as SmartDatabase_Impl).endTransaction()
            }
        } finally {
            (workerState as DeleteAllStatement).release(_stmt)
        }
    }

    /**
     * Returns every LogEvent row stamped at or before stamp, as bound into eventStamp <= ?. With
     * stamp 1000, rows stamped 1000 and 400 come back, but a row stamped 1001 does not. There is
     * no ORDER BY, so the order is SQLite's.
     */
    override fun getRecordsSince(stamp: Long): List<EventRecord> {
        val _statement =
            RoomSQLiteQuery.acquire("SELECT * FROM LogEvent WHERE eventStamp <= ?", 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, stamp)
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        val _cursor = query(database as SmartDatabase_Impl, _statement, false, null)
        try {
            val _columnIndicesList = listOf(
                "eventName",
                "eventCate",
                "eventAction",
                "eventStamp",
                "eventExtra1",
                "eventExtra2",
                "eventExtra3",
                "eventExtra4",
                "eventExtra5",
                "eventExtraJson",
                "eventValue",
                "eventTransactionId",
                "eventCurrency",
                "eventPlatform",
                "eventJsonType",
                "eTag",
                "uid"
            )
            // Resolving all seventeen names once before the loop lets each row be read by index;
            // any missing column throws before a single row is read.
            val _cursorIndices = _columnIndicesList.map {
                getColumnIndexOrThrow(
                    _cursor,
                    it
                )
            }
            // Sized to the cursor's row count so the list never has to grow.
            val _result = ArrayList<EventRecord>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: EventRecord
                val _tmpEventName: String?
                _tmpEventName = _cursor.getString(_cursorIndices[0])
                val _tmpEventCate: String
                _tmpEventCate = _cursor.getString(_cursorIndices[1])
                val _tmpEventAction: String
                _tmpEventAction = _cursor.getString(_cursorIndices[2])
                val _tmpEventStamp: Long
                _tmpEventStamp = _cursor.getLong(_cursorIndices[3])
                val _tmpEventExtra1: String
                _tmpEventExtra1 = _cursor.getString(_cursorIndices[4])
                val _tmpEventExtra2: String
                _tmpEventExtra2 = _cursor.getString(_cursorIndices[5])
                val _tmpEventExtra3: String
                _tmpEventExtra3 = _cursor.getString(_cursorIndices[6])
                val _tmpEventExtra4: String
                _tmpEventExtra4 = _cursor.getString(_cursorIndices[7])
                val _tmpEventExtra5: String
                _tmpEventExtra5 = _cursor.getString(_cursorIndices[8])
                val _tmpEventExtraJson: String
                _tmpEventExtraJson = _cursor.getString(_cursorIndices[9])
                val _tmpEventValue: Double?
                if (_cursor.isNull(_cursorIndices[10])) {
                    _tmpEventValue = null
                } else {
                    _tmpEventValue = _cursor.getDouble(_cursorIndices[10])
                }
                val _tmpEventTransactionId: String
                _tmpEventTransactionId = _cursor.getString(_cursorIndices[11])
                val _tmpEventCurrency: String
                _tmpEventCurrency = _cursor.getString(_cursorIndices[12])
                val _tmpEventPlatform: String
                _tmpEventPlatform = _cursor.getString(_cursorIndices[13])
                val _tmpEventJsonType: Int
                _tmpEventJsonType = _cursor.getInt(_cursorIndices[14])
                val _tmpETag: String?
                _tmpETag = _cursor.getString(_cursorIndices[15])
                _item = EventRecord(
                    _tmpEventName,
                    _tmpEventCate,
                    _tmpEventAction,
                    _tmpEventStamp,
                    _tmpEventExtra1,
                    _tmpEventExtra2,
                    _tmpEventExtra3,
                    _tmpEventExtra4,
                    _tmpEventExtra5,
                    _tmpEventExtraJson,
                    _tmpEventValue,
                    _tmpEventTransactionId,
                    _tmpEventCurrency,
                    _tmpEventPlatform,
                    _tmpEventJsonType,
                    _tmpETag
                )
                val _tmpUid: Long
                _tmpUid = _cursor.getLong(_cursorIndices[16])
                // uid is not among the constructor arguments, so it is assigned after the
                // EventRecord is built.
                _item.uid = _tmpUid
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns at most limit LogEvent rows stamped at or after stamp. With limit 50 and 80 matching
     * rows, 50 come back, and which ones is up to SQLite because there is no ORDER BY. In SQLite a
     * negative limit removes the bound.
     */
    override fun queryByStatus(limit: Int, stamp: Long): List<EventRecord> {
        val _statement =
            RoomSQLiteQuery.acquire("SELECT * FROM LogEvent WHERE eventStamp >= ? LIMIT ?", 2)
        var _argIndex = 1
        _statement.bindLong(_argIndex, stamp)
        _argIndex = 2
        // LIMIT is bound as a long because RoomSQLiteQuery binds integers only through bindLong.
        _statement.bindLong(_argIndex, limit.toLong())
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        val _cursor = query(database as SmartDatabase_Impl, _statement, false, null)
        try {
            val _columnIndicesList = listOf(
                "eventName",
                "eventCate",
                "eventAction",
                "eventStamp",
                "eventExtra1",
                "eventExtra2",
                "eventExtra3",
                "eventExtra4",
                "eventExtra5",
                "eventExtraJson",
                "eventValue",
                "eventTransactionId",
                "eventCurrency",
                "eventPlatform",
                "eventJsonType",
                "eTag",
                "uid"
            )
            val _cursorIndices = _columnIndicesList.map {
                getColumnIndexOrThrow(
                    _cursor,
                    it
                )
            }
            val _result = ArrayList<EventRecord>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: EventRecord
                val _tmpEventName: String?
                _tmpEventName = _cursor.getString(_cursorIndices[0])
                val _tmpEventCate: String
                _tmpEventCate = _cursor.getString(_cursorIndices[1])
                val _tmpEventAction: String
                _tmpEventAction = _cursor.getString(_cursorIndices[2])
                val _tmpEventStamp: Long
                _tmpEventStamp = _cursor.getLong(_cursorIndices[3])
                val _tmpEventExtra1: String
                _tmpEventExtra1 = _cursor.getString(_cursorIndices[4])
                val _tmpEventExtra2: String
                _tmpEventExtra2 = _cursor.getString(_cursorIndices[5])
                val _tmpEventExtra3: String
                _tmpEventExtra3 = _cursor.getString(_cursorIndices[6])
                val _tmpEventExtra4: String
                _tmpEventExtra4 = _cursor.getString(_cursorIndices[7])
                val _tmpEventExtra5: String
                _tmpEventExtra5 = _cursor.getString(_cursorIndices[8])
                val _tmpEventExtraJson: String
                _tmpEventExtraJson = _cursor.getString(_cursorIndices[9])
                val _tmpEventValue: Double?
                if (_cursor.isNull(_cursorIndices[10])) {
                    _tmpEventValue = null
                } else {
                    _tmpEventValue = _cursor.getDouble(_cursorIndices[10])
                }
                val _tmpEventTransactionId: String
                _tmpEventTransactionId = _cursor.getString(_cursorIndices[11])
                val _tmpEventCurrency: String
                _tmpEventCurrency = _cursor.getString(_cursorIndices[12])
                val _tmpEventPlatform: String
                _tmpEventPlatform = _cursor.getString(_cursorIndices[13])
                val _tmpEventJsonType: Int
                _tmpEventJsonType = _cursor.getInt(_cursorIndices[14])
                val _tmpETag: String?
                _tmpETag = _cursor.getString(_cursorIndices[15])
                _item = EventRecord(
                    _tmpEventName,
                    _tmpEventCate,
                    _tmpEventAction,
                    _tmpEventStamp,
                    _tmpEventExtra1,
                    _tmpEventExtra2,
                    _tmpEventExtra3,
                    _tmpEventExtra4,
                    _tmpEventExtra5,
                    _tmpEventExtraJson,
                    _tmpEventValue,
                    _tmpEventTransactionId,
                    _tmpEventCurrency,
                    _tmpEventPlatform,
                    _tmpEventJsonType,
                    _tmpETag
                )
                val _tmpUid: Long
                _tmpUid = _cursor.getLong(_cursorIndices[16])
                _item.uid = _tmpUid
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Deletes or updates the listed entities through the variant-4 adapter built with 6, inside
     * one all-or-nothing transaction.
     */
    override fun deleteRecords(winList: List<Any>) {
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        (database as SmartDatabase_Impl).beginTransaction()
        try {
            (helperDao as MultiEntityDeleteUpdateAdapter).handleMultiple(winList)
            (database as SmartDatabase_Impl).setTransactionSuccessful()
        } finally {
            (database as SmartDatabase_Impl).endTransaction()
        }
    }

    /**
     * Counts the rows queryByStatus would return without its limit; it uses >=, where
     * getRecordsSince uses <=. count(*) always yields one row, so the 0 branch covers only a
     * cursor that has no rows.
     */
    override fun countSince(stamp: Long): Int {
        val _statement =
            RoomSQLiteQuery.acquire("SELECT count(*) FROM LogEvent WHERE eventStamp >= ?", 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, stamp)
        (database as SmartDatabase_Impl).assertNotSuspendingTransaction()
        val _cursor = query(database as SmartDatabase_Impl, _statement, false, null)
        try {
            val _result: Int
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0)
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Loads the winning bid for [format] and hands the loaded ad to [listener].
     */
    suspend fun handleBidWin(
        scene: String,
        format: AdFormat,
        bid: BidMeta,
        listener: BiddingListener
    ) {
        // Records the win with the scene, the format key, the bid's notice URL, and its network
        // and unit id joined by an underscore.
        val tracker = AppGraph.services().tracker
        val params = LinkedHashMap<String, String>()
        params[StringDecoder.decode("")] = scene
        params[StringDecoder.decode("")] = format.key
        params[StringDecoder.decode("")] = bid.noticeUrl
        params[StringDecoder.decode("")] = bid.network + "_" + bid.unitId
        tracker.track(StringDecoder.decode(""), EventCategory.AD, EventPlatform.INTERNAL, params)
        val reporter = AppGraph.services().reporter
        // Sends the notice URL as a one-element request through the reporter's client, before any
        // load is tried, so it goes out even when no loader exists.
        ReportRequest(mutableListOf(bid.noticeUrl), reporter.client)
            .send(DataUtils(28, 0.toByte()))
        // A null loader means this bid cannot be loaded. The method returns with the bid still in
        // the cache and the listener not called.
        val loader = AppGraph.ads().loaders.create(bid)
        if (loader == null) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        (database as BidCache).bidsByKey["c_bidding_" + bid.placementId]?.remove(bid)
        StringDecoder.decode("")
        StringDecoder.decode("")
        // The bid has just been removed from its "c_bidding_" + placementId list, so it cannot win
        // again; ?. skips a missing list. The wake-up then lets the engine refill candidates.
        notifyChannel()
        // Dispatch goes by the listener's type, so the listener, not format, decides the ad kind;
        // a listener of none of the three types loads nothing.
        if (listener is InterstitialListener) {
            val placementBridge = SessionHolder.instance.value.bridge
            // The placement is looked up in the AdPlacementStore under "c_bidding" and the format
            // key. Without a bridge or a placement, the method returns and the listener is not
            // told.
            val placement = if (placementBridge != null) {
                (placementBridge.target as AdPlacementStore).findPlacement("c_bidding", AdFormat.INTERSTITIAL.key)
            } else {
                null
            }
            if (placement == null) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return
            }
            val request = BidRequestFactory.buildRequest(placement, bid, scene)
            // The callback carries the listener, scene, format, bid and this repository; a null ad
            // ends the method without anything being shown.
            val ad = loader.loadInterstitial(
                request,
                InterstitialBidCallback(listener, scene, format, bid, this)
            ) ?: return
            // Shows the interstitial right after it loads and returns without waiting for it to
            // close.
            ad.show()
            return
        }
        if (listener is RewardedListener) {
            val placementBridge = SessionHolder.instance.value.bridge
            val placement = if (placementBridge != null) {
                (placementBridge.target as AdPlacementStore).findPlacement("c_bidding", AdFormat.REWARDED.key)
            } else {
                null
            }
            if (placement == null) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return
            }
            val request = BidRequestFactory.buildRequest(placement, bid, scene)
            val ad = loader.loadRewarded(
                request,
                RewardedBidCallback(listener, scene, format, bid, this)
            ) ?: return
            // Unlike the interstitial path, this suspends until the ad resumes the continuation
            // through awaitResult, so the caller of pickWinner waits too; cancelling the coroutine
            // cancels the wait.
            suspendCancellableCoroutine { continuation -> ad.awaitResult(continuation) }
            return
        }
        if (listener is NativeListener) {
            val placementBridge = SessionHolder.instance.value.bridge
            val placement = if (placementBridge != null) {
                (placementBridge.target as AdPlacementStore).findPlacement("c_bidding", AdFormat.NATIVE.key)
            } else {
                null
            }
            if (placement == null) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return
            }
            val request = BidRequestFactory.buildRequest(placement, bid, scene)
            val ad = loader.loadNative(
                request,
                NativeBidCallback(listener, scene, format, bid, this)
            ) ?: return
            // The native path waits in the same way as the rewarded one.
            suspendCancellableCoroutine { continuation -> ad.awaitResult(continuation) }
            return
        }
    }

    /**
     * Each call records the request with its scene and format key, wakes the engine, then compares
     * candidates through a freshly chosen strategy; the return value is pickWinner's.
     */
    suspend fun startBidding(scene: String, format: AdFormat, listener: BiddingListener): Boolean {
        val tracker = AppGraph.services().tracker
        val params = LinkedHashMap<String, String>()
        params[StringDecoder.decode("")] = scene
        params[StringDecoder.decode("")] = format.key
        tracker.track(StringDecoder.decode(""), EventCategory.AD, EventPlatform.INTERNAL, params)
        // notifyChannel only signals; it does not wait for the round it wakes.
        notifyChannel()
        // getBidStrategy reads the config on every call, so a change to the parallel switch takes
        // effect on the next request.
        val strategy = getBidStrategy()
        val result = strategy.compare(format)
        return pickWinner(scene, format, listener, result)
    }

    /**
     * Lets the SDK review the candidates and delivers the first one that remains.
     */
    suspend fun pickWinner(
        scene: String,
        format: AdFormat,
        listener: BiddingListener,
        result: ComparisonResult
    ): Boolean {
        val formatKey = format.key
        StringDecoder.decode("")
        StringDecoder.decode("")
        // A SingleCandidate is used as it is, with neither the SDK pass nor the comparison event;
        // only a CandidateSet goes through both.
        val list: List<TUCustomContentInfo> = when (result) {
            is NoCandidate -> emptyList()
            is SingleCandidate -> {
                val ad = result.ad
                mutableListOf(TUCustomContentInfo(ad.content, ad))
            }
            is CandidateSet -> {
                // Builds the list in priority order: ready cached ads, then bids, then backup ads,
                // each wrapped with its content id. Backup ads use their source's ad unit id
                // instead.
                val infos = ArrayList<TUCustomContentInfo>()
                for (ad in result.readyAds) {
                    infos.add(TUCustomContentInfo(ad.content, ad))
                }
                for (bid in result.bids) {
                    infos.add(TUCustomContentInfo(bid.content, bid))
                }
                for (ad in result.backupAds) {
                    infos.add(TUCustomContentInfo(ad.source.adUnitId(), ad))
                }
                // The SDK global setting returns the infos that remain, in its own order; only
                // this returned list is used from here on.
                val reviewed = TUSDKGlobalSetting.customContentResultReviewByInfos(infos).customContentInfoList
                // The summary names each remaining candidate once, followed by a comma: cached ads
                // by ad unit id, bids as "meta-" plus the network. A cached unit u1 and a bid from
                // network n2 give "u1,meta-n2,"; any other object is left out.
                val builder = StringBuilder()
                for (info in reviewed) {
                    val customContentObject = info.customContentObject
                    if (customContentObject is CachedAd) {
                        builder.append(customContentObject.source.adUnitId() + ",")
                        continue
                    }
                    if (customContentObject is BidMeta) {
                        builder.append("meta-" + customContentObject.network + ",")
                    }
                }
                val tracker = AppGraph.services().tracker
                val params = LinkedHashMap<String, String>()
                params["scene"] = scene
                params["model"] = format.key
                params["result"] = builder.toString()
                // Sends the comparison event under a literal name, with the scene, model (the
                // format key) and result entries.
                tracker.track("EVENT_C_BIDDING_COMPARISON", EventCategory.AD, EventPlatform.INTERNAL, params)
                reviewed
            }
        }
        // An empty list, which includes the NoCandidate case, fails the listener with an AdError
        // and returns false.
        if (list.isEmpty()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            listener.onFailed(AdError(StringDecoder.decode(""), StringDecoder.decode("")))
            return false
        }
        // Only the first entry is used; the other candidates are dropped for this request.
        val winner = list[0].customContentObject
        if (winner is CachedAd) {
            // The cache key joins the source name and the format key with an underscore, so source
            // s1 and key k give s1_k. Scene, cache key and listener are all stored on the ad
            // before it is delivered.
            val cacheKey = winner.source.name + "_" + formatKey
            winner.source.scene = scene
            winner.cacheKey = cacheKey
            winner.listener = listener
            // The ad reaches onLoaded only when the listener's type matches the ad's kind.
            if (winner is InterstitialAd) {
                if (listener is InterstitialListener) {
                    listener.onLoaded(winner)
                }
            } else if (winner is RewardedAd) {
                if (listener is RewardedListener) {
                    listener.onLoaded(winner)
                }
            } else if (winner is NativeAd && listener is NativeListener) {
                listener.onLoaded(winner)
            }
            return true
        }
        // A first entry that is neither a cached ad nor a bid returns false without calling the
        // listener.
        if (winner !is BidMeta) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return false
        }
        // Returns true as soon as handleBidWin returns, whether or not its load produced an ad.
        handleBidWin(scene, format, winner, listener)
        return true
    }

    /**
     * Health instance only: writes a Session through adapter 24 in one transaction.
     */
    fun insertItem(session: Session) {
        (database as HealthDatabase_Impl).assertNotSuspendingTransaction()
        (database as HealthDatabase_Impl).beginTransaction()
        try {
            (logEventDao as MultiEntityInsertAdapter).insert(session)
            (database as HealthDatabase_Impl).setTransactionSuccessful()
        } finally {
            (database as HealthDatabase_Impl).endTransaction()
        }
    }

    /**
     * Health instance only: writes a TodayWaterData through adapter 25 in one transaction.
     */
    fun insertTodayWaterData(data: TodayWaterData) {
        (database as HealthDatabase_Impl).assertNotSuspendingTransaction()
        (database as HealthDatabase_Impl).beginTransaction()
        try {
            (recordDao as MultiEntityInsertAdapter).insert(data)
            (database as HealthDatabase_Impl).setTransactionSuccessful()
        } finally {
            (database as HealthDatabase_Impl).endTransaction()
        }
    }

    /**
     * Gets the statement from SharedHelpers.query with one argument, bound to hourId. The first
     * row is mapped to id, day id and amount; the result is null when no row matches.
     */
    fun getItemById(hourId: Long): TodayWaterData? {
        val _statement = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "")
        var _argIndex = 1
        _statement.bindLong(_argIndex, hourId)
        (database as HealthDatabase_Impl).assertNotSuspendingTransaction()
        val _cursor = query(database as HealthDatabase_Impl, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _cursorIndexOfDayId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _cursorIndexOfAmount = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _result: TodayWaterData?
            if (_cursor.moveToFirst()) {
                _result = TodayWaterData(
                    _cursor.getLong(_cursorIndexOfId),
                    _cursor.getLong(_cursorIndexOfDayId),
                    _cursor.getInt(_cursorIndexOfAmount)
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /** The day's target row for the day that starts at [date] (see [getItemById]). */
    fun findByDate(date: Long): TodayWaterData? = getItemById(date)

    /**
     * Runs the same query as getItemById, so time is matched exactly as an hour id would be.
     */
    fun findByTime(time: Long): TodayWaterData? = getItemById(time)

    /**
     * Maps every matching row to a Session. isDeleted is stored as an int, and any non-zero value
     * reads as true, so 1 and 2 both give true.
     */
    fun getItemsByGroupId(dayId: Long): ArrayList<Session> {
        val _statement = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "")
        var _argIndex = 1
        _statement.bindLong(_argIndex, dayId)
        (database as HealthDatabase_Impl).assertNotSuspendingTransaction()
        val _cursor = query(database as HealthDatabase_Impl, _statement, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _cursorIndexOfAmount = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _cursorIndexOfDayId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _cursorIndexOfHourId = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _cursorIndexOfCreateTime = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _cursorIndexOfIsDeleted = getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _result = ArrayList<Session>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: Session
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpAmount: Int
                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount)
                val _tmpDayId: Long
                _tmpDayId = _cursor.getLong(_cursorIndexOfDayId)
                val _tmpHourId: Long
                _tmpHourId = _cursor.getLong(_cursorIndexOfHourId)
                val _tmpCreateTime: Long
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
                val _tmpIsDeleted: Boolean
                _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0
                _item = Session(
                    _tmpId,
                    _tmpAmount,
                    _tmpDayId,
                    _tmpHourId,
                    _tmpCreateTime,
                    _tmpIsDeleted
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Fills the lists already in map with the Session rows whose key column equals their key; the
     * caller creates the map entries, keyed by parent id.
     */
    fun fetchRelations(map: LongSparseArray<ArrayList<Session>>) {
        // An empty map issues no query.
        if (map.isEmpty()) return
        // Above 999 keys, Room's helper splits the map into batches and calls back here for each
        // batch, keeping every statement within SQLite's bound-variable limit. For example, 2500
        // keys run as 999, 999 and 502.
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, true) {
                fetchRelations(it)
            }
            return
        }

        val _stringBuilder = newStringBuilder()
        _stringBuilder.append(StringDecoder.decode(""))
        val _inputSize = map.size()
        // Adds one placeholder per key; the keys are then bound in map order, so keys 3 and 7 bind
        // 3 and then 7.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(StringDecoder.decode(""))
        val _sql = _stringBuilder.toString()
        val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (_tmpIndex in 0 until map.size()) {
            _statement.bindLong(_argIndex, map.keyAt(_tmpIndex))
            _argIndex++
        }
        val _cursor = query(database as HealthDatabase_Impl, _statement, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, StringDecoder.decode(""))
            // Without the key column the method returns and every list stays as it was.
            if (_itemKeyIndex == -1) return
            while (_cursor.moveToNext()) {
                // Rows whose key has no list in map are skipped.
                val _relationCollection: ArrayList<Session>? = map.get(_cursor.getLong(_itemKeyIndex))
                if (_relationCollection != null) {
                    // Fields are read by position 0 to 5, so the selected columns must come in the
                    // order of the Session constructor arguments.
                    val _tmpId: Long = _cursor.getLong(0)
                    val _tmpAmount: Int = _cursor.getInt(1)
                    val _tmpDayId: Long = _cursor.getLong(2)
                    val _tmpHourId: Long = _cursor.getLong(3)
                    val _tmpCreateTime: Long = _cursor.getLong(4)
                    val _tmpIsDeleted: Boolean = _cursor.getInt(5) != 0
                    val _tmpSession = Session(
                        _tmpId,
                        _tmpAmount,
                        _tmpDayId,
                        _tmpHourId,
                        _tmpCreateTime,
                        _tmpIsDeleted
                    )
                    _relationCollection.add(_tmpSession)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * The parallel strategy is chosen only when a config bridge, its config and its switches all
     * exist and switches.parallel equals 1. In every other case a BiddingBridge over the cache
     * with 3 is built. Each call returns a new strategy object.
     */
    fun getBidStrategy(): BidStrategy {
        val configBridge = SessionHolder.instance.value.configBridge
        var useParallel = false
        if (configBridge != null) {
            val config = (configBridge.target as BiddingConfigSource).getBiddingConfig()
            if (config != null) {
                val switches = config.getSwitches()
                if (switches != null && switches.parallel == 1) {
                    useParallel = true
                }
            }
        }
        val cache = database as BidCache
        // ParallelBidStrategy takes its scope from helperDao, so scope must be set for this
        // branch.
        return if (useParallel) ParallelBidStrategy(
            helperDao as CoroutineScope,
            cache,
            logEventDao as BiddingState
        ) else BiddingBridge(cache, 3)
    }

    /**
     * trySend never suspends. Its result is ignored, so a wake-up the channel cannot take, because
     * it is full or closed, is dropped.
     */
    fun notifyChannel() {
        (workerState as Channel<Unit>).trySend(Unit)
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    /**
     * Trims every video cache directory that reached its limit, sparing files
     * still referenced by loaders or downloads.
     */
    @Synchronized
    fun trimCacheFiles() {
        // The set of in-use paths is built lazily: at most once per call, and only when some group
        // has reached its limit.
        var usedPaths: HashSet<String>? = null
        for (fileGroup in getCachedVideoFiles()) {
            val files = fileGroup.files
            // Skips a group whose directory listing is null or that holds fewer files than its
            // limit.
            if (files == null || files.size < fileGroup.keep) continue
            val paths = usedPaths ?: collectCachedFilePaths().also { usedPaths = it }
            // Keeps limit minus 2 files, never fewer than 0. With a limit of 10 and 12 files, the
            // first 8 in ItemComparator(13) order are kept and the other 4 are deleted unless in
            // use. With 9 files, the group is skipped.
            val keepLimit = fileGroup.keep - 2
            val keep = if (keepLimit < 0) 0 else keepLimit
            val list = fileGroup.files ?: continue
            if (keep < 0) continue
            try {
                if (list.size > keep) {
                    val asList = listOf(*list)
                    Collections.sort(asList, ItemComparator(13))
                    for (i in keep until asList.size) {
                        // A file still referenced by a loader or a download, whole or partial,
                        // survives even past the kept count.
                        if (!paths.contains(asList[i].absolutePath)) {
                            asList[i].delete()
                        }
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Returns the four cache groups in a fixed order (reward-full, splash, brand, default), each
     * paired with its CacheLimits entry; each directory is created on first use.
     */
    fun getCachedVideoFiles(): ArrayList<FileGroup> {
        val list = ArrayList<FileGroup>()
        list.add(FileGroup(File(getRewardFullVideoDir()).listFiles(), CacheLimits.REWARD_FULL))
        list.add(FileGroup(File(getSplashVideoDir()).listFiles(), CacheLimits.SPLASH))
        // Builds the brand path here and caches it in recordDao, the same way the other getters
        // cache theirs.
        if (recordDao == null) {
            recordDao =
                (database as String?) + File.separator + "video_brand"
            val pathFile = File((recordDao as String))
            if (!pathFile.exists()) {
                pathFile.mkdirs()
            }
        }
        list.add(FileGroup(File(recordDao as String).listFiles(), CacheLimits.BRAND))
        list.add(FileGroup(File(getDefaultVideoDir()).listFiles(), CacheLimits.DEFAULT))
        return list
    }

    /**
     * Builds the path from the base directory in database and caches it in logEventDao. The
     * directory is created only on this first call, so if it is removed later it is not recreated
     * and its listing comes back null.
     */
    fun getRewardFullVideoDir(): String {
        if (logEventDao == null) {
            logEventDao =
                (database as String?) + File.separator + "video_reward_full"
            val pathFile = File((logEventDao as String))
            if (!pathFile.exists()) {
                pathFile.mkdirs()
            }
        }
        return (logEventDao as String)
    }

    /**
     * Uses the same scheme for the splash directory, cached in helperDao.
     */
    fun getSplashVideoDir(): String {
        if (helperDao == null) {
            helperDao =
                (database as String?) + File.separator + "video_splash"
            val pathFile = File((helperDao as String))
            if (!pathFile.exists()) {
                pathFile.mkdirs()
            }
        }
        return (helperDao as String)
    }

    /**
     * Uses the same scheme for the default directory, cached in workerState.
     */
    fun getDefaultVideoDir(): String {
        if (workerState == null) {
            workerState =
                (database as String?) + File.separator + "video_default"
            val pathFile = File((workerState as String))
            if (!pathFile.exists()) {
                pathFile.mkdirs()
            }
        }
        return (workerState as String)
    }

    companion object {
        @JvmStatic
        fun collectCachedFilePaths(): HashSet<String> {
            val set = HashSet<String>()
            for (loader in VideoLoader.LOADERS.values) {
                if (loader != null) {
                    val video = loader.video
                    if (video != null) {
                        set.add(VideoFiles.cacheFile(video.getUrl(), video.getCacheDir()).absolutePath)
                        set.add(VideoFiles.partialFile(video.getUrl(), video.getCacheDir()).absolutePath)
                    }
                }
            }
            for (task in VideoDownloads.TASKS.values) {
                if (task != null) {
                    val video = task.video
                    if (video != null) {
                        set.add(VideoFiles.cacheFile(video.getUrl(), video.getCacheDir()).absolutePath)
                        set.add(VideoFiles.partialFile(video.getUrl(), video.getCacheDir()).absolutePath)
                    }
                }
            }
            return set
        }

        /**
         * Preloads every bidding placement of every ad source and waits for all loads.
         */
        @JvmStatic
        suspend fun runBidding(repository: AppDataRepository) {
            val placementBridge = SessionHolder.instance.value.bridge
            // Without a placement bridge there is nothing to preload, so the round ends.
            if (placementBridge == null) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return
            }
            // Returns if a round is already in progress; this method reads the flag but does not
            // set it.
            if ((repository.logEventDao as BiddingState).inProgress.get()) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                return
            }
            val configBridge = SessionHolder.instance.value.configBridge
            if (configBridge != null) {
                val config = (configBridge.target as BiddingConfigSource).getBiddingConfig()
                if (config != null) {
                    val switches = config.getSwitches()
                    // Only an explicit switch value other than 1 stops the round, so enabled 0
                    // stops it and enabled 1 lets it run. A missing bridge, config or switches
                    // also lets it run.
                    if (switches != null && switches.enabled != 1) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        return
                    }
                }
            }
            StringDecoder.decode("")
            StringDecoder.decode("")
            val strategy = repository.getBidStrategy()
            val jobs = ArrayList<Job>()
            // Launches one job per placement of each strategy source, each on the repository's
            // scope with PlacementPreloadBlock.
            for (source in strategy.getSources()) {
                val name = source.name
                for (placement in (placementBridge.target as AdPlacementStore).getPlacements(name)) {
                    jobs.add(
                        (repository.helperDao as CoroutineScope).launch(
                            block = PlacementPreloadBlock(repository, placement, null)
                        )
                    )
                }
            }
            // Waits for every preload job, so processEvents takes the next wake-up only after the
            // whole round is done.
            jobs.joinAll()
            StringDecoder.decode("")
            StringDecoder.decode("")
        }

        /**
         * Launches BidFailureBlock on the repository's scope and returns at once, so the error
         * reaches the listener asynchronously; scope must be set.
         */
        @JvmStatic
        fun launchBidding(
            repository: AppDataRepository,
            format: AdFormat,
            listener: BiddingListener,
            error: AdError
        ) {
            (repository.helperDao as CoroutineScope).launch(
                block = BidFailureBlock(repository, format, listener, error, null)
            )
        }

        /** A failed load of a [config] request, handed on to [listener] on the repository's scope. */
        @JvmStatic
        fun launchBidding(repository: AppDataRepository, config: EventConfig, listener: AdPlacementListener, error: NamedValue) {
            (repository.helperDao as CoroutineScope).launch { listener.onLoadFailed(error) }
        }
    }
}
