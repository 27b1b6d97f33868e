package app.chart

import ad.data.HealthDaos
import app.binding.BiddingBridge
import app.bp.stats.RangeQuery
import app.bp.stats.RecordFetcher
import app.bp.stats.RecordsByTypeLoader
import app.db.migrations.HealthDataStore
import app.entity.NoteEntity

/**
 * The launch records of the ad placements: one NoteEntity row per launch of a placement key
 * (text), with whether its ad was launched (pinned) and whether it was hidden (archived).
 * ConfigSync reads them to decide whether a placement may show its ad.
 */
class LaunchRecords(@JvmField val daos: HealthDaos) {
    /** The records' DAO as the record loaders take it. */
    @JvmField
    val bridge = BiddingBridge(daos, 8)

    /** Today's first record of key, narrowed to source when one is given. */
    suspend fun findLatest(source: String?, key: String): NoteEntity? =
        RecordFetcher(source, bridge, key).fetch()

    /** Today's last limit records of key from source. */
    suspend fun findRecent(source: String, key: String, limit: Int): ArrayList<NoteEntity> =
        RecordsByTypeLoader(source, bridge, key, limit).load()

    /** Today's last limit records of key. */
    suspend fun findRecentByType(key: String, limit: Int): ArrayList<NoteEntity> =
        RangeQuery(bridge, key, limit).query()

    /** Stores a launch of key's ad. */
    suspend fun recordLaunch(key: String) = InsertRecordAction(key, true).insert()

    /** Marks key's record hidden when the ad was hidden. */
    suspend fun updateHidden(key: String, hidden: Boolean) {
        if (hidden) {
            RecordByIdLoader(key).markDirty()
        }
    }

    companion object {
        @JvmStatic
        val instance: LaunchRecords by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LaunchRecords(HealthDataStore.instance.goalDao.dao as HealthDaos)
        }
    }
}

/** Whether the record's ad was launched. */
val NoteEntity.haveLaunched: Boolean
    get() = pinned

/** Whether the record's ad was hidden. */
val NoteEntity.haveAdHide: Boolean
    get() = archived

/** The hidden mark RecordByIdLoader sets. */
var NoteEntity.dirty: Boolean
    get() = archived
    set(value) {
        archived = value
    }
