package app.db.migrations

import androidx.room.Room
import app.binding.CheckedItem
import app.binding2.AppContextHolder
import app.bp.stats.AlarmRepository
import app.chart.AlarmRinger
import app.bp.stats.BackupDao
import app.bp.stats.LiveRecords
import app.bp.stats.NotificationSettingsRepository
import app.bp.stats.RecordInserter
import app.bp.stats.RecordManager
import app.bp.stats.SettingsHolder
import app.bp.stats.SettingsRepository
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
    @JvmField val healthStats = CheckedItem(db.historyDao(), 17)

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

    // The same repositories under the names their callers use.
    /** Glucose readings (MeasurementDao). */
    @JvmField val statsRepository = exportDao
    @JvmField val records = exportDao
    @JvmField val recordStore = exportDao
    @JvmField val measurementHolder = exportDao
    @JvmField val glucoseRepository = exportDao
    @JvmField val lineSource = exportDao
    @JvmField val recordRepo = exportDao

    /** Blood-pressure readings (HealthStatsDao). */
    @JvmField val statsHolder = readingDao
    @JvmField val storage = readingDao
    @JvmField val repository = readingDao
    @JvmField val healthStatsRepository = readingDao
    @JvmField val orderRepository = readingDao
    @JvmField val pressureRepository = readingDao
    @JvmField val candleSource = readingDao
    @JvmField val heartRateRepository = readingDao
    @JvmField val database = readingDao
    @JvmField val recordEntries = readingDao
    @JvmField val properties = readingDao

    /** Reminder alarms (RecordRepository). */
    @JvmField val recordRepository = AlarmRepository(db.profileDao())
    @JvmField val alarmDao = recordRepository
    @JvmField val cache = recordRepository
    @JvmField val alarmRepository = noteDao
    /** The reminder alarms' scheduler (AlarmRinger: schedule / cancel an alarm's ring). */
    @JvmField val alarmScheduler = AlarmRinger

    /** Medications (Repository). */
    @JvmField val biddingBridge = alertDao

    /** Tags (ImpressionDao). */
    @JvmField val checkedItem = measurementDao
    @JvmField val dataStore = measurementDao
    @JvmField val noteRepository = measurementDao
    @JvmField val labelRepository = measurementDao
    @JvmField val bridge = measurementDao

    /** App settings (RuleSyncBinding). */
    @JvmField val settingsRepo = SettingsRepository(db.backupDao())
    @JvmField val settingsSource = settingsRepo

    /** Notification log (InterstitialAdBridge). */
    @JvmField val notificationRecords = pressureDao
    @JvmField val notificationDao = db.statsDao()

    /** The store itself, under the name the notification gate reaches the log through. */
    @JvmField val health: HealthDataStore = this

    /** Notification settings (BiddingRepository). */
    @JvmField val adSettings = NotificationSettingsRepository(db.goalDao())
    @JvmField val repositoryHolder = adSettings
    @JvmField val settingsStore = adSettings
    @JvmField val settingsRepository = adSettings

    /** Water intake (AppDataRepository). */
    @JvmField val waterRepository = logDao
    @JvmField val recordManager = logDao
    @JvmField val readingRepository = logDao
    @JvmField val appData = logDao

    /** Body metrics (AdBinding). */
    @JvmField val bodyMetrics = tagDao
    @JvmField val bodyMetricsRepository = tagDao
    @JvmField val channelRepository = tagDao
    @JvmField val settingsHolder = tagDao
    @JvmField val bmiRepository = tagDao
    @JvmField val adBindings = tagDao
    @JvmField val activityRepository = tagDao
    @JvmField val barSource = tagDao
    @JvmField val healthDataStore = tagDao

    /** Steps (AdRecordDao). */
    @JvmField val intervalRepository = settingsDao
    @JvmField val intervalStore = settingsDao
    @JvmField val stepStore = settingsDao
    @JvmField val dataHolder = settingsDao
    @JvmField val statsDao = settingsDao

    /** Glucose target ranges (AdRuleDao). */
    @JvmField val recordsHolder = historyDao
    @JvmField val adRules = historyDao
    @JvmField val thresholdRepository = historyDao
    @JvmField val healthStore = historyDao
    @JvmField val valueRepository = historyDao

    fun getStatsRepository(): StatsRepository = exportDao

    /** The store itself: readers of the static container ask it for the network component. */
    fun getNetworkComponent(): HealthDataStore = this

    fun getRecordManager(): RecordManager = logDao

    fun getIntervalStore(): BackupDao = settingsDao

    fun getIntervalDao(): BackupDao = settingsDao

    companion object {
        @get:JvmName("instanceLazy")
        val instance: HealthDataStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HealthDataStore()
        }

        @JvmStatic
        fun getInstance(): HealthDataStore = instance

        @JvmStatic
        fun getSharedContainer(): HealthDataStore = instance

        /** The one store as a static field (the widgets and Java readers reach it so). */
        @JvmField
        val sharedContainer: HealthDataStore = instance

        val networkComponent: HealthDataStore
            get() = instance

        /** The glucose repository of the one store. */
        val statsRepository: StatsRepository
            get() = instance.exportDao

        /** The tags of the one store. */
        val statsHolder: CheckedItem<*>
            get() = instance.measurementDao

        /** The glucose target ranges of the one store. */
        val thresholdHolder: LiveRecords
            get() = instance.historyDao
    }
}
