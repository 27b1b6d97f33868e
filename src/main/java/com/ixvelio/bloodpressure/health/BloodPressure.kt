/*
 * Runs the application's start-up work in onCreate: it fixes the app context, fills unset
 * timestamp preferences and seeds empty Room tables, then starts remote config, sync, receivers, a
 * timer, analytics and background work. Every seeding step has the same shape: acquire a
 * RoomSQLiteQuery, run it with DBUtil.query, read the first integer of the first row as a count (0
 * when there is no row), close the cursor and release the query in finally, then insert defaults
 * only when the count is zero or less. All repositories come from the network component returned
 * by IapSetup. Receivers are stored in a shared ComponentRegistry, and the timer in a shared
 * PeriodicTimer, before or as they start.
 */
package com.ixvelio.bloodpressure.health

import db.room.DBUtil
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.ad.model.AccountInfo
import broadcast.BroadcastHandler
import callbacks.DefaultCallback
import common.CompletionListener
import app.bootstrap.IapSetup
import common.ScheduledTask
import app.binding2.AppContextHolder
import app.binding2.createLocalizedContext
import app.binding2.PrefItem
import ad.data.BiddingRepository
import app.database.ConfigDao
import ad.data.ImpressionDao
import ad.data.RecordRepository
import app.database.MultiEntityInsertAdapter
import app.model.EighthTag
import app.model.Stamp as EleventhTag
import app.model.FifthTag
import app.model.FirstTag
import app.model.Frame as FourthTag
import app.model.NinthTag
import app.model.Sticker as NoteMarker
import app.model.SecondTag
import app.model.Rating as SeventhTag
import app.model.Ticket as SixthTag
import app.model.Tile as TenthTag
import app.model.Badge as ThirdTag
import app.model.Token as ThirteenthTag
import app.model.Brand as TwelfthTag
import app.entity.AlarmTime
import app.entity.AdSettings2
import app.entity.NoteItem
import app.entity.Threshold
import events.ActivityCallbacks
import foreground.ForegroundNotificationProvider
import app.res.ActivityTracker
import app.chart.ComponentRegistry
import app.chart.PeriodicTimer
import app.chart.ConfigSync
import provider.SyncManagerHolder
import app.receivers.ConfigSyncReceiver
import app.receivers.ReminderReceiver
import app.receivers.ScreenActionReceiver
import motion.sensor.StepSensorController
import app.strings.StringDecoder
import sync.DefaultRecordsParser
import model.ConditionType
import app.util.ChartUpdateCallback
import android.app.Application
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import com.ixvelio.bloodpressure.health.job.BloodPressureJobService
import com.ixvelio.bloodpressure.health.job.worker.WorkerImpl
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.ktx.remoteConfig

import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * Application subclass whose onCreate performs all of the ordered set-up steps, so each later step
 * can rely on the context holder, the seeded tables and the receivers created by earlier steps.
 */
class BloodPressure : Application() {

    /**
     * Boolean preference with default false; onCreate reads it twice to fill the enabled and debug
     * fields of the account info passed to the app initializer.
     */
    val isFirstLaunch: PrefItem = ChartUpdateCallback.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), false)
    override fun onCreate() {
        super.onCreate()
        // The plain application is stored first so the holder already has a context when
        // createLocalizedContext runs; the next line then replaces it with the localized result.
        AppContextHolder.appContext = this
        AppContextHolder.appContext = createLocalizedContext(this)
        // Store the current time in each timestamp preference that is still unset
        val property = PrefItem(StringDecoder.decode(""), 0L, 0)
        // Zero is the default given to PrefItem, so a load of 0 means the value was never saved;
        // once saved, later launches keep the first timestamp instead of overwriting it.
        if (property.load() == 0L) {
            property.save(System.currentTimeMillis())
        }
        val app_open = PrefItem(StringDecoder.decode(""), 0L, 0)
        if (app_open.load() == 0L) {
            app_open.save(System.currentTimeMillis())
        }
        val lastPurchaseTime = PrefItem(StringDecoder.decode(""), 0L, 0)
        if (lastPurchaseTime.load() == 0L) {
            lastPurchaseTime.save(System.currentTimeMillis())
        }
        val lastSkuPurchase = PrefItem(StringDecoder.decode(""), 0L, 0)
        if (lastSkuPurchase.load() == 0L) {
            lastSkuPurchase.save(System.currentTimeMillis())
        }
        // One component supplies the label, alarm, user, threshold and data holder repositories
        // used by all the seeding steps below.
        val component = IapSetup.getNetworkComponent()
        val labelRepository = component.labelRepository
        val labelDao = labelRepository.dao as ImpressionDao
        StringDecoder.decode("")
        // The second argument is the number of bound parameters; the query takes none.
        val labelQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        val labelDatabase: RoomDatabase = labelDao.database as HealthDatabase_Impl
        // Room throws here if the call happens inside a suspending transaction, because this read
        // is blocking.
        labelDatabase.assertNotSuspendingTransaction()
        // The false argument asks DBUtil not to copy the cursor, so the cursor must be closed in
        // the finally block below.
        val labelCursor = DBUtil.query(labelDatabase, labelQuery, false, null)
        // An empty result gives 0, which the check below treats the same as an empty table.
        val labelCount = try {
            if (labelCursor.moveToFirst()) {
                labelCursor.getInt(0)
            } else {
                0
            }
        } finally {
            // The cursor is closed before the query is released back to Room's pool, and both
            // happen even if reading the count throws.
            labelCursor.close()
            labelQuery.release()
        }
        // Seed the default entries from the string array on first run
        if (labelCount <= 0) {
            // Each array element becomes one NoteItem, with the loop index passed both as the Long
            // first argument and as the Int third argument; for three names the items get 0L/0,
            // 1L/1 and 2L/2.
            val names = AppContextHolder.getContext().resources.getStringArray(2130903044)
            val labels = ArrayList<NoteItem>()
            for (index in names.indices) {
                labels.add(NoteItem(index.toLong(), names[index], index, true, 1))
            }
            val insertDao = labelRepository.dao as ImpressionDao
            val db: RoomDatabase = insertDao.database as HealthDatabase_Impl
            db.assertNotSuspendingTransaction()
            // All labels are inserted in one transaction; if insert throws, endTransaction runs
            // without setTransactionSuccessful and the whole batch is rolled back.
            db.beginTransaction()
            try {
                (insertDao.insertionAdapter as MultiEntityInsertAdapter).insert(labels)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // Only when no config row exists are the XML defaults parsed and the entry under the
        // decoded key passed to ConfigSync.saveSettings, so an existing config is never replaced
        // here.
        if ((component.dataHolder.database as ConfigDao).getConfig() == null) {
            val defaults = DefaultsXmlParser.getDefaultsFromXml(AppContextHolder.getContext(), 2132082688)
            IapSetup.getRemoteConfigManager()
            val configDefaults = defaults[StringDecoder.decode("")]
            ConfigSync.saveSettings(configDefaults)
        }
        // Preference defaulting to true; it decides below whether default alarms are created.
        val alarm_enabled = PrefItem(StringDecoder.decode(""), true, 0)
        val alarmRepository = component.alarmRepository
        val alarmDao = alarmRepository.dao as RecordRepository
        StringDecoder.decode("")
        val alarmQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        val alarmDatabase: RoomDatabase = alarmDao.database as HealthDatabase_Impl
        alarmDatabase.assertNotSuspendingTransaction()
        val alarmCursor = DBUtil.query(alarmDatabase, alarmQuery, false, null)
        val alarmCount = try {
            if (alarmCursor.moveToFirst()) {
                alarmCursor.getInt(0)
            } else {
                0
            }
        } finally {
            alarmCursor.close()
            alarmQuery.release()
        }
        // Add the default morning and evening alarms when none exist yet
        if (alarmCount <= 0) {
            // When the preference is false nothing is added, so the alarm count stays zero and
            // this same check runs again on the next launch.
            if (alarm_enabled.load() as Boolean) {
                alarmRepository.add(AlarmTime(7, 0, false, 0, 249))
                alarmRepository.add(AlarmTime(20, 0, false, 0, 249))
            }
        }
        val recordDao = component.userDao.dao as BiddingRepository
        StringDecoder.decode("")
        val recordQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        val recordDatabase: RoomDatabase = recordDao.btnDismiss as HealthDatabase_Impl
        recordDatabase.assertNotSuspendingTransaction()
        val recordCursor = DBUtil.query(recordDatabase, recordQuery, false, null)
        val records = try {
            // Capacity is the cursor's row count, so the list does not grow while reading.
            val items = ArrayList<AdSettings2>(recordCursor.count)
            while (recordCursor.moveToNext()) {
                // Columns 59 to 63 hold the five scalar fields of each record; columns 0 to 58
                // hold the embedded objects read below.
                val measuredAt = recordCursor.getLong(59)
                val systolic = recordCursor.getInt(60)
                val diastolic = recordCursor.getInt(61)
                val pulse = recordCursor.getInt(62)
                val status = recordCursor.getInt(63)
                // Each embedded object is null only when all of its columns are null
                val firstTag = if (recordCursor.isNull(0) && recordCursor.isNull(1) && recordCursor.isNull(2) && recordCursor.isNull(3)) {
                    null
                } else {
                    // Argument order differs from column order: the two int columns 2 and 3 come
                    // first and the string columns 0 and 1 come last; the four-column groups below
                    // follow the same pattern.
                    FirstTag(recordCursor.getInt(2), recordCursor.getInt(3), recordCursor.getString(0), recordCursor.getString(1))
                }
                // Five-column groups are read as three ints followed by two strings, so here
                // columns 6, 7 and 8 come before columns 4 and 5.
                val secondTag = if (recordCursor.isNull(4) && recordCursor.isNull(5) && recordCursor.isNull(6) && recordCursor.isNull(7)
                    && recordCursor.isNull(8)) {
                    null
                } else {
                    SecondTag(recordCursor.getInt(6), recordCursor.getInt(7), recordCursor.getInt(8), recordCursor.getString(4), recordCursor.getString(5))
                }
                val thirdTag = if (recordCursor.isNull(9) && recordCursor.isNull(10) && recordCursor.isNull(11) && recordCursor.isNull(12)
                    && recordCursor.isNull(13)) {
                    null
                } else {
                    ThirdTag(recordCursor.getInt(11), recordCursor.getInt(12), recordCursor.getInt(13), recordCursor.getString(9), recordCursor.getString(10))
                }
                val fourthTag = if (recordCursor.isNull(14) && recordCursor.isNull(15) && recordCursor.isNull(16) && recordCursor.isNull(17)
                    && recordCursor.isNull(18)) {
                    null
                } else {
                    FourthTag(recordCursor.getInt(16), recordCursor.getInt(17), recordCursor.getInt(18), recordCursor.getString(14), recordCursor.getString(15))
                }
                val fifthTag = if (recordCursor.isNull(19) && recordCursor.isNull(20) && recordCursor.isNull(21) && recordCursor.isNull(22)) {
                    null
                } else {
                    FifthTag(recordCursor.getInt(21), recordCursor.getInt(22), recordCursor.getString(19), recordCursor.getString(20))
                }
                val sixthTag = if (recordCursor.isNull(23) && recordCursor.isNull(24) && recordCursor.isNull(25) && recordCursor.isNull(26)) {
                    null
                } else {
                    SixthTag(recordCursor.getInt(25), recordCursor.getInt(26), recordCursor.getString(23), recordCursor.getString(24))
                }
                val seventhTag = if (recordCursor.isNull(27) && recordCursor.isNull(28) && recordCursor.isNull(29) && recordCursor.isNull(30)) {
                    null
                } else {
                    SeventhTag(recordCursor.getInt(29), recordCursor.getInt(30), recordCursor.getString(27), recordCursor.getString(28))
                }
                val eighthTag = if (recordCursor.isNull(31) && recordCursor.isNull(32) && recordCursor.isNull(33) && recordCursor.isNull(34)) {
                    null
                } else {
                    EighthTag(recordCursor.getInt(33), recordCursor.getInt(34), recordCursor.getString(31), recordCursor.getString(32))
                }
                val ninthTag = if (recordCursor.isNull(35) && recordCursor.isNull(36) && recordCursor.isNull(37) && recordCursor.isNull(38)) {
                    null
                } else {
                    NinthTag(recordCursor.getInt(37), recordCursor.getInt(38), recordCursor.getString(35), recordCursor.getString(36))
                }
                val tenthTag = if (recordCursor.isNull(39) && recordCursor.isNull(40) && recordCursor.isNull(41) && recordCursor.isNull(42)) {
                    null
                } else {
                    TenthTag(recordCursor.getInt(41), recordCursor.getInt(42), recordCursor.getString(39), recordCursor.getString(40))
                }
                val eleventhTag = if (recordCursor.isNull(43) && recordCursor.isNull(44) && recordCursor.isNull(45) && recordCursor.isNull(46)
                    && recordCursor.isNull(47)) {
                    null
                } else {
                    EleventhTag(recordCursor.getInt(45), recordCursor.getInt(46), recordCursor.getInt(47), recordCursor.getString(43), recordCursor.getString(44))
                }
                val twelfthTag = if (recordCursor.isNull(48) && recordCursor.isNull(49) && recordCursor.isNull(50) && recordCursor.isNull(51)
                    && recordCursor.isNull(52)) {
                    null
                } else {
                    TwelfthTag(recordCursor.getInt(50), recordCursor.getInt(51), recordCursor.getInt(52), recordCursor.getString(48), recordCursor.getString(49))
                }
                val thirteenthTag = if (recordCursor.isNull(53) && recordCursor.isNull(54) && recordCursor.isNull(55) && recordCursor.isNull(56)
                    && recordCursor.isNull(57)) {
                    null
                } else {
                    ThirteenthTag(recordCursor.getInt(55), recordCursor.getInt(56), recordCursor.getInt(57), recordCursor.getString(53), recordCursor.getString(54))
                }
                // The last embedded object has a single int column, so one null check on column 58
                // decides whether it exists.
                val noteMarker = if (!recordCursor.isNull(58)) {
                    NoteMarker(recordCursor.getInt(58))
                } else {
                    null
                }
                // The five scalars come first, then the thirteen tag objects in column order, then
                // the marker; any of the last fourteen may be null.
                items.add(AdSettings2(measuredAt, systolic, diastolic, pulse, status, firstTag, secondTag, thirdTag, fourthTag, fifthTag,
                    sixthTag, seventhTag, eighthTag, ninthTag, tenthTag, eleventhTag, twelfthTag, thirteenthTag, noteMarker))
            }
            items
        } finally {
            recordCursor.close()
            recordQuery.release()
        }
        // Seeds records only when the query returned no rows, parsing the XML defaults entry under
        // the decoded key with DefaultRecordsParser.
        if (records.isEmpty()) {
            // Same XML resource as the config defaults above and the remote config defaults below.
            val defaults = DefaultsXmlParser.getDefaultsFromXml(AppContextHolder.getContext(), 2132082688)
            SyncManagerHolder.getInstance()
            val defaultRecords = defaults[StringDecoder.decode("")]
            DefaultRecordsParser.parse(defaultRecords)
        }
        val thresholdRepository = component.thresholdRepository
        val thresholdDao = thresholdRepository.database
        StringDecoder.decode("")
        val thresholdQuery = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        val thresholdDatabase: RoomDatabase = thresholdDao.database as HealthDatabase_Impl
        thresholdDatabase.assertNotSuspendingTransaction()
        val thresholdCursor = DBUtil.query(thresholdDatabase, thresholdQuery, false, null)
        val thresholdCount = try {
            if (thresholdCursor.moveToFirst()) {
                thresholdCursor.getInt(0)
            } else {
                0
            }
        } finally {
            thresholdCursor.close()
            thresholdQuery.release()
        }
        // Seed one default threshold per type on first run
        if (thresholdCount <= 0) {
            val thresholds = ArrayList<Threshold>()
            for (b in ConditionType.values()) {
                val id = b.id
                // The match is on ordinal, not id, so ordinals 4, 5 and 8 get their own values and
                // every other type gets the else branch; for example ordinal 4 yields
                // Threshold(id, 6, 140.0f, 153.0f). Reordering the enum constants changes which
                // type receives which values.
                val threshold = when (b.ordinal) {
                    4 -> Threshold(id, 6, 140.0f, 153.0f)
                    5 -> Threshold(id, 22, 85.0f, 0.0f)
                    8 -> Threshold(id, 6, 0.0f, 0.0f)
                    else -> Threshold(id, 30, 0.0f, 0.0f)
                }
                thresholds.add(threshold)
            }
            val insertDao = thresholdRepository.database
            val db: RoomDatabase = insertDao.database as HealthDatabase_Impl
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (insertDao.insertAdapter as MultiEntityInsertAdapter).insert(thresholds)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        val remoteConfig = Firebase.remoteConfig
        // A minimum fetch interval of 3600 seconds means fetches within one hour of the last
        // successful one are served from the cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Both settings calls are asynchronous and the fetch below is not chained to them; the
        // defaults come from the same XML resource used for seeding.
        remoteConfig.setDefaultsAsync(2132082688)
        val remoteConfigManager = IapSetup.getRemoteConfigManager()
        // The completion listener receives the remote config manager and the int 1 and runs when
        // fetchAndActivate finishes, whether it succeeds or fails.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(CompletionListener(remoteConfigManager, 1))
        SyncManagerHolder.getInstance().sync()
        val initializer = IapSetup.getAppInitializer()
        val appKey = StringDecoder.decode("")
        val userKey = StringDecoder.decode("")
        val productKey = StringDecoder.decode("")
        val offerKey = StringDecoder.decode("")
        val planKey = StringDecoder.decode("")
        val tierKey = StringDecoder.decode("")
        val extraKey = StringDecoder.decode("")
        // Both values are loaded from the isFirstLaunch preference and end up in the enabled and
        // debug fields below.
        val newInstall = isFirstLaunch.load() as Boolean
        val firstLaunch = isFirstLaunch.load() as Boolean
        val iap = AccountInfo()
        iap.name = appKey
        iap.token = userKey
        iap.enabled = firstLaunch
        iap.debug = newInstall
        iap.appId = productKey
        iap.host = offerKey
        iap.secret = planKey
        iap.userId = tierKey
        iap.region = extraKey
        // Receives the application and the account info whose fields are all filled from the
        // decoded keys and the preference above.
        initializer.initialize(this, iap)
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Each receiver is stored in the registry before it is registered, and a field that is
        // already set skips both creation and registration, so no receiver is registered twice
        // while the registry holds it.
        val registry = ComponentRegistry.registryHolder.value as ComponentRegistry
        if (registry.config == null) {
            val config = ConfigSyncReceiver()
            registry.config = config
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode(""))
            filter.addAction(StringDecoder.decode(""))
            filter.addAction(StringDecoder.decode(""))
            // Uses the plain Context.registerReceiver, while the two receivers below go through
            // ContextCompat with an explicit flag.
            registerReceiver(config, filter)
        }
        if (registry.auxiliaryStore == null) {
            val auxiliaryStore = BroadcastHandler(2)
            registry.auxiliaryStore = auxiliaryStore
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode(""))
            filter.addAction(StringDecoder.decode(""))
            registerReceiver(auxiliaryStore, filter)
        }
        if (registry.primaryStore == null) {
            val primaryStore = ReminderReceiver()
            registry.primaryStore = primaryStore
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode(""))
            filter.addAction(StringDecoder.decode(""))
            ContextCompat.registerReceiver(this, primaryStore, filter, 2)
        }
        if (registry.reporter == null) {
            val reporter = ScreenActionReceiver()
            registry.reporter = reporter
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decode(""))
            ContextCompat.registerReceiver(this, reporter, filter, 2)
        }
        // Any timer left from an earlier start is cancelled and purged first, so two timers never
        // run the scheduled task at the same time.
        val periodicTimer = PeriodicTimer.`instance$delegate`.value as PeriodicTimer
        try {
            val previousTimer = periodicTimer.timer
            if (previousTimer != null) {
                previousTimer.cancel()
                previousTimer.purge()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val timer = Timer()
        // No first delay and a period of 5 × 60 × 1000 = 300,000 ms, so the task runs immediately
        // and then about every five minutes; Timer.schedule measures each period from the last
        // actual run.
        timer.schedule(ScheduledTask(periodicTimer, 1), 0L, 5 * 60 * 1000L)
        periodicTimer.timer = timer
        // One-shot flag defaulting to true: it is saved as false before the event is logged, so
        // the first event fires only on a launch where the stored value is still true.
        val alarmTime = ChartUpdateCallback.newBooleanKeyValue(AppContextHolder, StringDecoder.decode(""), true)
        if (alarmTime.load() as Boolean) {
            alarmTime.save(false)
            AnalyticsLogger.logEvent(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
        }
        // Unlike the event above, this one is logged on every launch.
        AnalyticsLogger.logEvent(StringDecoder.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
        IapSetup.getAlarmScheduler().startBackgroundWork()
        IapSetup.getReminderScheduler().refresh()
        val lazyService = StepSensorController.lazyService
        // Reading value creates the lazily held controller on first access before register is
        // called on it.
        lazyService.value.register()
        val callback = DefaultCallback
        val setup = IapSetup()
        // The application, callback and setup must all be assigned before start runs, and
        // getApplication below returns the application set here.
        ForegroundNotificationProvider.application = this
        ForegroundNotificationProvider.callback = callback
        ForegroundNotificationProvider.setup = setup
        ForegroundNotificationProvider.getApplication().registerActivityLifecycleCallbacks(ActivityCallbacks(0))
        ForegroundNotificationProvider.start()
        // Any exception from this call is printed and swallowed so the remaining set-up still
        // runs.
        try {
            val jobId = BloodPressureJobService.jobId
            com.facebook.appevents.yy_2.CC(ForegroundNotificationProvider.getApplication())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val wm = WorkManager.Companion.getInstance(ForegroundNotificationProvider.getApplication())
            // Work with the decoded tag is cancelled before the new request is enqueued with its
            // own tag.
            wm.cancelAllWorkByTag(StringDecoder.decode(""))
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workManager = WorkManager.Companion.getInstance(ForegroundNotificationProvider.getApplication())
            // KEEP leaves an existing unique work with the same name in place and drops this
            // request; 15 minutes is the shortest interval WorkManager allows, and each run waits
            // for a connected network.
            workManager.enqueueUniquePeriodicWork(
                StringDecoder.decode(""),
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(WorkerImpl::class.java, 15L, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .addTag(StringDecoder.decode(""))
                    .build()
            )
        } catch (e: Exception) {
            // WorkManager failures are only printed, so onCreate still returns normally.
            e.printStackTrace()
        }
    }

    companion object {
        var launchCount = 0
    }
}
