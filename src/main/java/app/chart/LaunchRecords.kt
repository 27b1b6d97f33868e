package app.chart

import ad.data.HealthDaos
import app.binding.BiddingBridge
import app.bp.stats.RangeQuery
import app.bp.stats.RecordFetcher
import app.bp.stats.RecordsByTypeLoader
import app.db.migrations.HealthDataStore
import app.entity.NoteEntity

/**
 * The launch records of the ad placements: one NoteEntity row per check of a placement key
 * (text), with whether its ad was launched then (pinned) and whether it was hidden later
 * (archived). ConfigSync reads them to decide whether a placement may show its ad.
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

    /** Marks key's latest record hidden (the user acted on the placement). */
    suspend fun recordLaunch(key: String) = RecordByIdLoader(key).markDirty()

    /** Stores a check of key: whether its ad was launched. */
    suspend fun updateHidden(key: String, launched: Boolean) = InsertRecordAction(key, launched).insert()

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
