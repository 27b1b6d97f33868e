/*
 * Serves ad candidates for a placement from per-source caches, falls back to loading and polling
 * the "admob_bidding" source when every cache is empty, and also acts as a banner listener and a
 * small Room data-access object. The three constructor slots are untyped, and each method casts
 * them to the type it needs: a database, cache dispatcher, progress tracker, continuation, banner
 * view or adapter. An instance therefore works only for the methods that match what its slots
 * hold, and a mismatch ends in a ClassCastException. On the ad path, getAdData reads three caches
 * and, if all are empty, calls handleAdMobWhenCacheEmpty, which may start a load and then waits in
 * awaitCachedAds. The database methods assert they are not inside a suspending transaction, wrap
 * writes in explicit transactions, and release cursors and statements in finally blocks.
 */
package ad.data

import db.room.DBUtil
import db.room.CursorUtil
import mirevel.BasePlacement
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.ad.model.EventConfig
import app.ad.model.FlaggedValue
import app.ad.model.NamedValue
import app.ads.BannerAdLoader
import app.ads3.AdData
import app.ads3.ComparisonAdData
import app.ads3.EmptyAdData
import app.bootstrap.IapSetup
import app.bridge.AdPlatform
import app.database.DeleteAllStatement
import app.database.MultiEntityDeleteUpdateAdapter
import app.database.MultiEntityInsertAdapter
import app.database.PlatformDao
import app.database.SmartAdDao
import app.dispatch.CallbackDispatcher
import app.entity.AdSettings2
import app.strings.StringDecoder
import listeners.AdPlacementListener
import app.model.Anchor
import app.model.Badge
import app.model.Brand
import app.model.Frame
import app.model.Rating
import app.model.Stamp
import app.model.Sticker
import app.model.Ticket
import app.model.Tile
import app.model.Token
import app.model.IndexedMarker
import app.model.Label
import app.model.Marker
import app.model.Tag
import app.scheduler.SaveStrategy
import app.scheduler.DefaultSaveStrategy
import app.session.SessionHolder
import app.util.SuspendService
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl
import com.torvolia.banner.api.TUBannerListener
import com.torvolia.banner.api.TUBannerView
import com.torvolia.basead.m.n.SharedHelpers
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import event.EventWindow
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The slot meanings change per method: btnDismiss is a database in the query and write methods but
 * a continuation in the banner callbacks, dao is a cache dispatcher, banner loader or insert
 * adapter, and dataSource is a progress tracker, banner view, delete/update adapter or delete-all
 * statement.
 */
class BiddingRepository(
    var btnDismiss: Any? = null,
    var dao: Any? = null,
    var dataSource: Any? = null
) : SuspendService, PlatformDao, TUBannerListener {

    /** The health database, its insert adapter: the names the notification-config callers use. */
    val database: Any?
        get() = btnDismiss

    /**
     * Another alias over the dao slot, so it returns whatever object that slot currently holds
     * rather than a typed adapter.
     */
    val insertAdapter: Any?
        get() = dao

    /** The delete/update adapter (the health database's MultiEntityDeleteUpdateAdapter). */
    val winBiddingDao: Any?
        get() = dataSource

    /**
     * Reads the first CmsConfig row into an EventWindow: uid as a long, then aliveInterval and
     * aliveDeviation as ints. Any further rows are ignored.
     */
    override fun getLevel(): EventWindow? {
        val _sql = "select `CmsConfig`.`uid` AS `uid`, `CmsConfig`.`aliveInterval` AS `aliveInterval`, `CmsConfig`.`aliveDeviation` AS `aliveDeviation` from CmsConfig"
        // The query takes zero bind arguments, so the acquired statement needs no binding before
        // it is run.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val db: RoomDatabase = btnDismiss as SmartDatabase_Impl
        // Room throws here if the call comes from inside a suspending transaction, because this
        // blocking query would otherwise run outside that transaction's connection.
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, _statement, false, null)
        try {
            // An empty table yields null rather than an exception. Column positions 0, 1 and 2
            // follow the order of the select list above.
            return if (!cursor.moveToFirst()) null else EventWindow(
                cursor.getLong(0),
                cursor.getInt(1),
                cursor.getInt(2)
            )
        } finally {
            // Closing the cursor and releasing the statement in finally keeps both from leaking
            // even when reading a column throws.
            cursor.close()
            _statement.release()
        }
    }

    /**
     * Polls the cache every 500 ms for up to 10 seconds, about 20 polls. It returns the first
     * non-empty result, null once the tracker reports the progress key is no longer loading, or an
     * empty list on timeout.
     */
    suspend fun awaitCachedAds(
        cacheKey: String,
        progressKey: String
    ): List<*>? {
        val deadline = System.currentTimeMillis() + 10_000L
        while (System.currentTimeMillis() < deadline) {
            // The delay comes before the first check, so even an already-filled cache is seen only
            // after 500 ms.
            delay(500)
            val cached = (dao as CallbackDispatcher).filterValid(cacheKey)
            if (cached.isNotEmpty()) return cached
            // Stop waiting once AdMob is no longer loading
            if (!(dataSource as ProgressBindingBase).isLoading(progressKey)) return null
        }
        // Timeout is signalled with an empty list rather than null. The only caller shown treats
        // both the same way.
        return emptyList<Any?>()
    }

    /**
     * Runs when all three caches are empty. It finds the "admob_bidding" entity for the placement,
     * starts a load unless one is already in progress, then waits for the cache to fill and
     * returns the three source lists together.
     */
    suspend fun handleAdMobWhenCacheEmpty(config: EventConfig): ComparisonAdData? {
        val placementId = config.placementId
        val cacheKey = "admob_bidding_$placementId"

        // Returns null when no session bridge exists or no entity matches the source and
        // placement, which makes getAdData fall back to EmptyAdData.
        val adSession = SessionHolder.sessionLazy.value.bridge ?: return null
        val entity = (adSession.target as SmartAdDao)
            .findByAdSourceAndModel("admob_bidding", placementId) ?: return null

        // The progress key joins name, tag and label with underscores, for example name
        // "c_bidding", tag "t1" and label "L" give "c_bidding_t1_L". awaitCachedAds must receive
        // this same key.
        val progressKey = "${entity.name}_${entity.tag}_${entity.label}"
        val tracker = dataSource as ProgressBindingBase
        if (!tracker.isLoading(progressKey)) {
            // The entity is looked up again before loading, and this second result is what gets
            // passed to load.
            val session2 = SessionHolder.sessionLazy.value.bridge ?: return null
            val entity2 = (session2.target as SmartAdDao)
                .findByAdSourceAndModel("admob_bidding", config.placementId) ?: return null
            // The save strategy depends only on the entity name: exactly "c_bidding" selects
            // IapSetup, and any other name selects DefaultSaveStrategy.
            val loader: SaveStrategy = if (entity2.name == "c_bidding") IapSetup() else DefaultSaveStrategy()
            // The load runs on the IO dispatcher so a blocking load does not hold the caller's
            // thread. A false result ends the method with null before any waiting.
            val loaded = withContext(Dispatchers.IO) { tracker.load(entity2, loader) }
            if (!loaded) return null
        } else {
            // When a load is already running, no second load starts and the method goes straight
            // to waiting on the cache.
            android.util.Log.i("CBidding", "handleAdMobWhenCacheEmpty: AdMob is loading, waiting for fill")
        }

        // A null result (loading stopped with nothing cached) and an empty result (timeout) both
        // end in null.
        val adMobList = awaitCachedAds(cacheKey, progressKey) ?: return null
        if (adMobList.isEmpty()) return null

        // These two lists are read only after the wait, so the comparison includes whatever
        // arrived in those caches meanwhile. The "c_bidding_" cache goes through pruneExpired
        // while the others use filterValid.
        val cBiddingList = (dao as CallbackDispatcher).pruneExpired("c_bidding_$placementId")
        val topOnList = (dao as CallbackDispatcher).filterValid("top_on_$placementId")
        return ComparisonAdData(cBiddingList, topOnList, adMobList)
    }

    /**
     * Keys follow the pattern source prefix plus placement id, for example placement "p7" reads
     * "c_bidding_p7", "top_on_p7" and "admob_bidding_p7".
     */
    override suspend fun getAdData(config: EventConfig): AdData {
        val placementId = config.placementId
        val cachedCBidding = (dao as CallbackDispatcher).pruneExpired("c_bidding_$placementId")
        val cachedTopOn = (dao as CallbackDispatcher).filterValid("top_on_$placementId")
        val cachedAdMob = (dao as CallbackDispatcher).filterValid("admob_bidding_$placementId")

        // One non-empty list is enough to return all three, so the result can hold empty lists
        // next to a filled one. The polling fallback runs only when all three are empty.
        if (cachedCBidding.isNotEmpty() || cachedTopOn.isNotEmpty() || cachedAdMob.isNotEmpty()) {
            return ComparisonAdData(cachedCBidding, cachedTopOn, cachedAdMob)
        }

        // The fallback never returns null to the caller. Any null along the polling path becomes
        // EmptyAdData.instance.
        return handleAdMobWhenCacheEmpty(config) ?: EmptyAdData.instance
    }

    override suspend fun submitRequest(
        config: EventConfig,
        listener: AdPlacementListener,
        error: NamedValue?
    ) {
        // No request is made. The given error, which may be null, is passed straight to the
        // listener as a load failure.
        listener.onLoadFailed(error)
    }

    /**
     * The list always holds the same three platforms in this order.
     */
    override fun getEntries(): List<AdPlatform> =
        listOf(AdPlatform.FIRST, AdPlatform.SECOND, AdPlatform.THIRD)

    override fun onBannerAutoRefreshFail(error: AdError?) {}
    override fun onBannerAutoRefreshed(info: TUAdInfo?) {}
    /**
     * Only a click has an effect among the no-op callbacks. It tells the banner loader held in the
     * dao slot.
     */
    override fun onBannerClicked(info: TUAdInfo?) { (dao as BannerAdLoader).notifyClicked() }
    override fun onBannerClose(info: TUAdInfo?) {}

    override fun onBannerFailed(error: AdError?) {
        @Suppress("UNCHECKED_CAST")
        val continuation = btnDismiss as CancellableContinuation<Any?>
        // Resuming a continuation that was cancelled or already resumed would throw, so callbacks
        // that arrive late or twice are ignored.
        if (!continuation.isActive) return
        // A null error still produces a NamedValue, because toString on a null code or description
        // yields the text "null".
        val namedError = NamedValue(error?.code.toString(), error?.desc.toString())
        val loader: BasePlacement = dao as BannerAdLoader
        // The error is handed to the loader before the waiting coroutine resumes, so the loader's
        // state is settled when the caller sees the false flag.
        loader.removeCallback(namedError)
        continuation.resume(FlaggedValue(false, loader))
    }

    override fun onBannerLoaded() {
        @Suppress("UNCHECKED_CAST")
        val continuation = btnDismiss as CancellableContinuation<Any?>
        if (!continuation.isActive) return
        // The banner view may be null, and it is attached as is.
        val bannerView = dataSource as TUBannerView?
        val adLoader = dao as BannerAdLoader
        // The view is set before register runs and before the coroutine resumes with a true flag,
        // so the caller receives a loader that already holds its view.
        adLoader.view = bannerView
        adLoader.register()
        continuation.resume(FlaggedValue(true, adLoader))
    }

    override fun onBannerShow(info: TUAdInfo?) {}

    /**
     * Loads one settings row by id into AdSettings2, resolving 64 columns by name and returning
     * null when no row matches.
     */
    fun findById(id: Int): AdSettings2? {
        // The statement takes one bind argument, and the id fills position 1 as a long.
        val _statement = SharedHelpers.query(1, "", "")
        _statement.bindLong(1, id.toLong())
        val db: RoomDatabase = btnDismiss as HealthDatabase_Impl
        db.assertNotSuspendingTransaction()
        val _cursor = DBUtil.query(db, _statement, false, null)
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result set lacks a
            // named column, so a schema mismatch fails here before any row is read.
            val _columnIndex0 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex10 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex11 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex12 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex13 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex14 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex15 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex16 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex17 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex18 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex19 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex20 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex21 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex22 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex23 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex24 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex25 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex26 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex27 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex28 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex29 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex30 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex31 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex32 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex33 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex34 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex35 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex36 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex37 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex38 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex39 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex40 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex41 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex42 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex43 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex44 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex45 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex46 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex47 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex48 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex49 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex50 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex51 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex52 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex53 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex54 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex55 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex56 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex57 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex58 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex59 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex60 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex61 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex62 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            val _columnIndex63 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""))
            // Columns 0 to 4 map straight to one long and four ints. Each later group becomes a
            // nested object, or null only when every column of that group is null. Some
            // constructors, such as Badge, take their int columns before their string columns, so
            // the cursor order differs from the argument order.
            return if (_cursor.moveToFirst())
                AdSettings2(
                    _cursor.getLong(_columnIndex0),
                    _cursor.getInt(_columnIndex1),
                    _cursor.getInt(_columnIndex2),
                    _cursor.getInt(_columnIndex3),
                    _cursor.getInt(_columnIndex4),
                    if (_cursor.isNull(_columnIndex5) && _cursor.isNull(_columnIndex6) && _cursor.isNull(_columnIndex7) && _cursor.isNull(_columnIndex8)) null else Tag(
                        _cursor.getString(_columnIndex5),
                        _cursor.getString(_columnIndex6),
                        _cursor.getInt(_columnIndex7),
                        _cursor.getInt(_columnIndex8)),
                    if (_cursor.isNull(_columnIndex9) && _cursor.isNull(_columnIndex10) && _cursor.isNull(_columnIndex11) && _cursor.isNull(_columnIndex12) && _cursor.isNull(_columnIndex13)) null else IndexedMarker(
                        _cursor.getString(_columnIndex9),
                        _cursor.getString(_columnIndex10),
                        _cursor.getInt(_columnIndex11),
                        _cursor.getInt(_columnIndex12),
                        _cursor.getInt(_columnIndex13)),
                    if (_cursor.isNull(_columnIndex14) && _cursor.isNull(_columnIndex15) && _cursor.isNull(_columnIndex16) && _cursor.isNull(_columnIndex17) && _cursor.isNull(_columnIndex18)) null else Badge(
                        _cursor.getInt(_columnIndex16),
                        _cursor.getInt(_columnIndex17),
                        _cursor.getInt(_columnIndex18),
                        _cursor.getString(_columnIndex14),
                        _cursor.getString(_columnIndex15)),
                    if (_cursor.isNull(_columnIndex19) && _cursor.isNull(_columnIndex20) && _cursor.isNull(_columnIndex21) && _cursor.isNull(_columnIndex22) && _cursor.isNull(_columnIndex23)) null else Frame(
                        _cursor.getInt(_columnIndex21),
                        _cursor.getInt(_columnIndex22),
                        _cursor.getInt(_columnIndex23),
                        _cursor.getString(_columnIndex19),
                        _cursor.getString(_columnIndex20)),
                    if (_cursor.isNull(_columnIndex24) && _cursor.isNull(_columnIndex25) && _cursor.isNull(_columnIndex26) && _cursor.isNull(_columnIndex27)) null else Label(
                        _cursor.getString(_columnIndex24),
                        _cursor.getString(_columnIndex25),
                        _cursor.getInt(_columnIndex26),
                        _cursor.getInt(_columnIndex27)),
                    if (_cursor.isNull(_columnIndex28) && _cursor.isNull(_columnIndex29) && _cursor.isNull(_columnIndex30) && _cursor.isNull(_columnIndex31)) null else Ticket(
                        _cursor.getInt(_columnIndex30),
                        _cursor.getInt(_columnIndex31),
                        _cursor.getString(_columnIndex28),
                        _cursor.getString(_columnIndex29)),
                    if (_cursor.isNull(_columnIndex32) && _cursor.isNull(_columnIndex33) && _cursor.isNull(_columnIndex34) && _cursor.isNull(_columnIndex35)) null else Rating(
                        _cursor.getInt(_columnIndex34),
                        _cursor.getInt(_columnIndex35),
                        _cursor.getString(_columnIndex32),
                        _cursor.getString(_columnIndex33)),
                    if (_cursor.isNull(_columnIndex36) && _cursor.isNull(_columnIndex37) && _cursor.isNull(_columnIndex38) && _cursor.isNull(_columnIndex39)) null else Anchor(
                        _cursor.getString(_columnIndex36),
                        _cursor.getString(_columnIndex37),
                        _cursor.getInt(_columnIndex38),
                        _cursor.getInt(_columnIndex39)),
                    if (_cursor.isNull(_columnIndex40) && _cursor.isNull(_columnIndex41) && _cursor.isNull(_columnIndex42) && _cursor.isNull(_columnIndex43)) null else Marker(
                        _cursor.getString(_columnIndex40),
                        _cursor.getString(_columnIndex41),
                        _cursor.getInt(_columnIndex42),
                        _cursor.getInt(_columnIndex43)),
                    if (_cursor.isNull(_columnIndex44) && _cursor.isNull(_columnIndex45) && _cursor.isNull(_columnIndex46) && _cursor.isNull(_columnIndex47)) null else Tile(
                        _cursor.getInt(_columnIndex46),
                        _cursor.getInt(_columnIndex47),
                        _cursor.getString(_columnIndex44),
                        _cursor.getString(_columnIndex45)),
                    if (_cursor.isNull(_columnIndex48) && _cursor.isNull(_columnIndex49) && _cursor.isNull(_columnIndex50) && _cursor.isNull(_columnIndex51) && _cursor.isNull(_columnIndex52)) null else Stamp(
                        _cursor.getInt(_columnIndex50),
                        _cursor.getInt(_columnIndex51),
                        _cursor.getInt(_columnIndex52),
                        _cursor.getString(_columnIndex48),
                        _cursor.getString(_columnIndex49)),
                    if (_cursor.isNull(_columnIndex53) && _cursor.isNull(_columnIndex54) && _cursor.isNull(_columnIndex55) && _cursor.isNull(_columnIndex56) && _cursor.isNull(_columnIndex57)) null else Brand(
                        _cursor.getInt(_columnIndex55),
                        _cursor.getInt(_columnIndex56),
                        _cursor.getInt(_columnIndex57),
                        _cursor.getString(_columnIndex53),
                        _cursor.getString(_columnIndex54)),
                    if (_cursor.isNull(_columnIndex58) && _cursor.isNull(_columnIndex59) && _cursor.isNull(_columnIndex60) && _cursor.isNull(_columnIndex61) && _cursor.isNull(_columnIndex62)) null else Token(
                        _cursor.getInt(_columnIndex60),
                        _cursor.getInt(_columnIndex61),
                        _cursor.getInt(_columnIndex62),
                        _cursor.getString(_columnIndex58),
                        _cursor.getString(_columnIndex59)),
                    if (_cursor.isNull(_columnIndex63)) null else Sticker(
                        _cursor.getInt(_columnIndex63))
                )
            else
                null
        } finally {
            // This runs on every exit path, including a missing column, so the cursor and
            // statement are never left open.
            _cursor.close()
            _statement.release()
        }
    }

    /** Deletes the notification settings row of [source] (0 light theme, 1 dark), if one is stored. */
    fun deleteBySource(source: Int) {
        // Nothing happens, and no transaction opens, when findById finds no row for this value.
        val row = findById(source) ?: return
        val db: RoomDatabase = btnDismiss as HealthDatabase_Impl
        db.assertNotSuspendingTransaction()
        // The delete runs in its own transaction, so if handle throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        db.beginTransaction()
        try {
            (dataSource as MultiEntityDeleteUpdateAdapter).handle(row)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Inserts one EventWindow through the insert adapter in the dao slot, the same kind of row
     * getLevel reads back.
     */
    override fun insertLevel(entity: EventWindow) {
        val db: RoomDatabase = btnDismiss as SmartDatabase_Impl
        db.assertNotSuspendingTransaction()
        // If insert throws, the transaction ends without being marked successful, so nothing is
        // committed.
        db.beginTransaction()
        try {
            (dao as MultiEntityInsertAdapter).insert(entity)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Deletes through the shared delete-all statement held in the dataSource slot, and discards
     * the affected-row count that executeUpdateDelete returns.
     */
    override fun deleteAll2() {
        val db: RoomDatabase = btnDismiss as SmartDatabase_Impl
        db.assertNotSuspendingTransaction()
        val statement: SharedSQLiteStatement = dataSource as DeleteAllStatement
        val _stmt: SupportSQLiteStatement = statement.acquire()
        // The outer try releases the acquired statement back to its shared holder even if the
        // transaction itself throws, so later calls can acquire it again.
        try {
            db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }
}
