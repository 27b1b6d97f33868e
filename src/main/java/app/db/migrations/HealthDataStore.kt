package app.db.migrations

import androidx.room.Room
import app.binding.CheckedItem
import app.binding2.AppContextHolder
import app.bp.stats.BackupDao
import app.bp.stats.LiveRecords
import app.bp.stats.RecordInserter
import app.bp.stats.RecordManager
import app.bp.stats.SettingsHolder
import app.bp.stats.StatsRepository
import app.strings.StringDecoder
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class HealthDataStore {
    val scope = CoroutineScope(Dispatchers.Main)

    private val db: HealthDatabase = Room.databaseBuilder(
        AppContextHolder.getContext(),
        HealthDatabase::class.java,
        StringDecoder.decode("")
    )
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()

    // Holders the Application and the paging factory read by these names
    val labelRepository get() = measurementDao
    val alarmRepository get() = noteDao
    val activityRepository get() = adBindings
    val dataHolder = CheckedItem(db.settingsDao(), 14)
    @JvmField val adBindings = CheckedItem(db.noteDao(), 16)
    @JvmField val healthStats = CheckedItem(db.historyDao(), 17)
    @JvmField val appData = CheckedItem(db.reminderDao(), 18)

    val readingDao = RecordInserter(db.historyDao())
    val measurementDao = CheckedItem(db.alarmDao(), 10)
    val profileDao = CheckedItem(db.backupDao(), 11)
    val userDao = CheckedItem(db.goalDao(), 13)
    val noteDao = CheckedItem(db.profileDao(), 9)
    val pressureDao = CheckedItem(db.statsDao(), 7)
    val goalDao = CheckedItem(db.exportDao(), 8)
    val exportDao = StatsRepository(db.measurementDao())
    val historyDao = LiveRecords(db.userDao())
    val tagDao = SettingsHolder(db.noteDao())
    val alertDao = CheckedItem(db.tagDao(), 12)
    val logDao = RecordManager(db.reminderDao())
    val settingsDao = BackupDao(db.settingsDao())

    companion object {
        val instance: HealthDataStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HealthDataStore()
        }
    }
}
