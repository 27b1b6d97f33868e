package app.bootstrap

import androidx.room.migration.AutoMigrationSpec
import app.ad.model.TrackingRecord
import bidding.PlacementPreloadBlock
import kotlinx.coroutines.coroutineScope
import app.chart.ConfigSync
import app.chart.ReminderScheduler
import app.chart.AlarmRinger
import app.coroutine.SessionCoordinator
import app.db.migrations.HealthDataStore
import app.scheduler.SaveStrategy
import pool.Resetter

/**
 * The service locator. Each component is built once, on first use, by ComponentFactory
 * (or the lazy holder of its own class) from AppContextHolder's context.
 *
 * An instance is also the spec of the health database's 9 to 10 auto-migration, which needs no
 * extra step, the SaveStrategy of the c_bidding ad units, and the pools' resetter that leaves a
 * released object as it is.
 */
open class IapSetup : AutoMigrationSpec, SaveStrategy, Resetter {

    override fun reset(obj: Any?) {}

    /** A c_bidding unit's load is its bid request, filed in the session's bid cache as a preload round files it. */
    override suspend fun load(record: TrackingRecord) {
        coroutineScope { PlacementPreloadBlock(getSessionComponent().worker, record, null).invoke(this) }
    }

    /** The app component, for callers that hold the locator as an instance. */
    @get:JvmName("appComponentOf")
    val appComponent: AppInitializer
        get() = getAppComponent()

    @JvmName("appComponentOfInstance")
    fun getAppComponent(): AppInitializer = IapSetup.getAppComponent()

    /** Builds the ad session, with the settings it keeps, if it is not built yet. */
    fun loadSettings(): SessionCoordinator = getSessionCoordinator()

    companion object {
        @JvmField
        val helper = IapSetup()

        private val storageLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(4).invoke() as AlarmRinger }
        private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(10).invoke() as SessionCoordinator }

        /** The app component: the ad/attribution bootstrap with the application, package info and event sink. */
        @JvmStatic
        fun getAppComponent(): AppInitializer = AppInitializer.`lazyHolder$delegate`.value as AppInitializer

        @get:JvmName("appComponent")
        val appComponent: AppInitializer
            get() = getAppComponent()

        @JvmStatic
        fun getAppInitializer(): AppInitializer = getAppComponent()

        @JvmStatic
        fun getInstance(): AppInitializer = getAppComponent()

        /** The health database and the repositories around its DAOs. */
        @JvmStatic
        fun getNetworkComponent(): HealthDataStore = HealthDataStore.instance

        @get:JvmName("networkComponent")
        val networkComponent: HealthDataStore
            get() = getNetworkComponent()

        @JvmStatic
        fun getSharedContainer(): HealthDataStore = getNetworkComponent()

        @JvmStatic
        fun getDatabase(): HealthDataStore = getNetworkComponent()

        /** Remote settings cache and the ad placements shown with it. */
        @JvmStatic
        fun getCacheComponent(): ConfigSync = ConfigSync.lazyHolder.value as ConfigSync

        /** The health settings side of remote config: its defaults and fetched values are saved through it. */
        @JvmStatic
        fun getRemoteConfigManager(): ConfigSync = getCacheComponent()

        /** The cache component under the names the ad-view and stats screens use. */
        @JvmStatic
        fun getService(): ConfigSync = getCacheComponent()

        @JvmStatic
        fun getBillingFlag(): ConfigSync = getCacheComponent()

        @get:JvmName("cacheComponent")
        val cacheComponent: ConfigSync
            get() = getCacheComponent()

        /** Alarm clock side: arms and re-arms the reminder alarms (AlarmRinger's companion). */
        @JvmStatic
        fun getStorageComponent(): AlarmRinger.Companion = AlarmRinger

        /** The alarm ringer, built once by ComponentFactory(4). */
        @JvmStatic
        fun getAlarmScheduler(): AlarmRinger = storageLazy.value

        /** Today's medication reminders. */
        @JvmStatic
        fun getReminderScheduler(): ReminderScheduler = ReminderScheduler.instance

        @JvmStatic
        fun getJsonComponent(): ReminderScheduler = ReminderScheduler.instance

        /** Ad sessions: loading, showing and the ad adapters by platform. */
        @JvmStatic
        fun getSessionComponent(): SessionCoordinator = sessionLazy.value

        @JvmStatic
        fun getSessionCoordinator(): SessionCoordinator = sessionLazy.value
    }
}
