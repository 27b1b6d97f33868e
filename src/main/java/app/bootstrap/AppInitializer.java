/*
 * Brings up the app's services through initialize. It stores the application, package info and
 * account config, then records a first-run timestamp and runs a one-time device check reported to
 * Firebase Analytics and the AnalyticsSync sink. Next it builds the Room database and puts wrapped
 * DAOs into the shared SessionHolder, and registers one ad bridge per available AdPlatform. It
 * then registers a broadcast receiver, sets up Firebase Analytics and Remote Config, adds
 * lifecycle callbacks and restarts a one-minute timer on ScheduleState. eventSink, configLoader
 * and scheduler are read but not assigned here, so configLoader and scheduler must be set before
 * initialize runs.
 */
package app.bootstrap;

import app.binding.BiddingBridge;
import app.binding.CheckedItem;

import app.binding2.PrefItem;

import app.database.AdDataDao;
import app.database.BiddingDataDao;
import app.database.BiddingRuleDao;
import app.database.CmsDao;
import app.database.ConfigDao;
import app.database.ConversionDao;
import app.database.LogEventDao;
import app.database.PlatformDao;
import app.database.SmartAdDao;
import app.database.WinBiddingDao;

import event.AnalyticsDefaults;
import event.EventRecord;
import event.EventSource;

import security.IntBytesWriter;

import app.settings.AnalyticsSync;
import app.settings.ReferrerStore;

import app.ad.model.AccountInfo;

import picker.util.PlatformCompat;

import app.coroutine.SessionCoordinator;

import app.ads.AdNetworkAdapter;

import app.ads2.ClearTask;

import loader.ImageResolver;

import app.ads4.RemoteConfigParser;

import app.bidding.DeviceInfo;

import app.bridge.AdBridge;
import app.bridge.AdPlatform;

import ads.MobileAdsInitializer;

import app.session.SessionHolder;

import reflection.PropertyRefFactory;

import common.CompletionListener;
import common.ScheduledTask;

import app.strings.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.room.Room;

import com.ixvelio.bloodpressure.health.BloodPressure;
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase;
import com.exa.anf.fliter.EmDetectUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.KProperty;

public final class AppInitializer {
    public static final AppLocator helper;
    public AccountInfo appConfig;
    public BloodPressure application;
    public PackageInfo packageInfo;
    public ScheduleState scheduler;
    public SyncReceiver receiver;
    public BiddingBridge wrapper;
    public ReferrerStore configLoader;
    public int retryCount;
    public AnalyticsSync eventSink;
    public static final KProperty[] propertyRefs;
    /**
     * Kotlin lazy in SYNCHRONIZED mode, so ComponentFactory(0) runs at most once even when several
     * threads read it first at the same time.
     */
    public static final Lazy lazyHolder$delegate;

    public AppInitializer() {
    }

    static {
        // Built once when the class loads: fourteen property references on this class, with names
        // supplied by StringDecoder.
        propertyRefs = new KProperty[]{
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode("")),
                PropertyRefFactory.createProperty(AppInitializer.class, StringDecoder.decode(""), StringDecoder.decode(""))};
        helper = new AppLocator();
        lazyHolder$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentFactory(0));
    }

    /**
     * Passes the item's own defaultValue and key to loadFrom and narrows the result with intValue;
     * the stored value must be a Number or the cast throws ClassCastException. In initialize it
     * reads back the saved device-check flags, so saving 5 returns 5.
     */
    public static final int readLaunchCount(PrefItem $this$launchCount$delegate) {
        return ((Number) $this$launchCount$delegate.loadFrom($this$launchCount$delegate.defaultValue,
                $this$launchCount$delegate.key)).intValue();
    }

    public final void initialize(BloodPressure application, AccountInfo appConfig) {
        // Each call replaces any earlier wrapper with a new BiddingBridge over this application.
        wrapper = new BiddingBridge(application, 2);
        PackageInfo pInfo;
        // A lookup failure is swallowed and leaves packageInfo null, so readers of packageInfo
        // must allow for null.
        try {
            pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            pInfo = null;
        }

        this.packageInfo = pInfo;
        this.application = application;
        this.appConfig = appConfig;
        Long zero = 0L;
        String firstRunKey = StringDecoder.decode("");
        PrefItem firstRun = new PrefItem(firstRunKey, zero, 1);
        // The timestamp is written only while the stored value is still 0, so later calls keep the
        // time of the first run.
        if (((Number) firstRun.loadFrom(zero, firstRunKey)).longValue() == 0L) {
            firstRun.saveTo(System.currentTimeMillis(), firstRunKey);
        }

        AnalyticsSync sink = this.eventSink;
        StringDecoder.decode("");
        Boolean notOpened = Boolean.FALSE;
        String openedKey = StringDecoder.decode("");
        PrefItem openedPref = new PrefItem(openedKey, notOpened, 1);
        // The device check runs only while this flag reads false. The flag is set to true before
        // any probe runs, so a check that throws is not retried on the next start.
        if (!(Boolean) openedPref.loadFrom(notOpened, openedKey)) {
            openedPref.saveTo(Boolean.TRUE, openedKey);
            Integer noValue = -1;
            String launchKey = StringDecoder.decode("");
            PrefItem launchPref = new PrefItem(launchKey, noValue, 1);
            // Bit flags: 1 = VPN, 2 = no SIM, 4 = emulator, 8 = other device check
            int isEmulator = 0;

            // All probes share one try. An exception in any probe skips the later probes and the
            // saveTo call, and the catch reports the bits gathered up to that point.
            try {
                ConnectivityManager cmEm = (ConnectivityManager) application.getSystemService("connectivity");
                NetworkCapabilities capabilities = cmEm.getNetworkCapabilities(cmEm.getActiveNetwork());
                isEmulator = 0;
                // Transport 4 is NetworkCapabilities.TRANSPORT_VPN; null capabilities, for example
                // with no active network, leave bit 1 clear.
                if (capabilities != null && capabilities.hasTransport(4)) {
                    isEmulator |= 1;
                }

                int simState = ((TelephonyManager) application.getSystemService("phone")).getSimState();
                // SIM_STATE_UNKNOWN counts the same as ABSENT, so a SIM that is still loading also
                // sets bit 2.
                if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
                    isEmulator |= 2;
                }

                if (EmDetectUtil.isEmulatorFromAll(application)) {
                    isEmulator |= 4;
                }

                if (IntBytesWriter.isSuspicious(application)) {
                    isEmulator |= 8;
                }

                // The flags are saved first and then read back. For example, a VPN with no SIM
                // saves 3, and 3 is what gets reported.
                launchPref.saveTo(isEmulator, launchKey);
                StringDecoder.decode("");
                readLaunchCount(launchPref);
                // Only a non-zero flag set is reported; with no bits set, no event is sent.
                if (readLaunchCount(launchPref) != 0) {
                    String eventName = StringDecoder.decode("");
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringDecoder.decode(""), readLaunchCount(launchPref));

                    // A failure to log to Firebase is swallowed, so the EventRecord below is still
                    // sent.
                    try {
                        FirebaseAnalytics.getInstance(AppLocator.getAppComponent().getApplication()).logEvent(eventName, bundle);
                        Objects.toString(bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.toString();
                    }

                    String recordName = StringDecoder.decode("");
                    String sourceName = EventSource.instance.name();
                    String defaultsName = AnalyticsDefaults.instance.name();
                    long now = System.currentTimeMillis();
                    EventRecord record = new EventRecord(recordName, sourceName, defaultsName, now);
                    // The flag value travels as text in the network field, e.g. "3".
                    record.network = String.valueOf(readLaunchCount(launchPref));
                    AnalyticsSync.Companion.launchSend(sink, record, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                String localizedMessage = e.getLocalizedMessage();
                String message;
                // A null message becomes an empty string, so both the bundle and the record get a
                // non-null value.
                if (localizedMessage == null || (message = localizedMessage.toString()) == null) {
                    message = "";
                }

                StringDecoder.decode("").concat(message);
                StringDecoder.decode("");
                Bundle bundle = new Bundle();
                // Holds only the bits set before the exception; this is 0 if the first probe
                // threw.
                String flagsText = String.valueOf(isEmulator);
                bundle.putString(StringDecoder.decode(""), flagsText);
                bundle.putString(StringDecoder.decode(""), message);
                String errorEventName = StringDecoder.decode("");

                try {
                    FirebaseAnalytics.getInstance(AppLocator.getAppComponent().getApplication()).logEvent(errorEventName, bundle);
                    Objects.toString(bundle);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    e2.toString();
                }

                String sourceName = EventSource.instance.name();
                String defaultsName = AnalyticsDefaults.instance.name();
                long now = System.currentTimeMillis();
                String recordName = StringDecoder.decode("");
                EventRecord record = new EventRecord(recordName, sourceName, defaultsName, now);
                record.network = String.valueOf(isEmulator);
                record.category = message;
                AnalyticsSync.Companion.launchSend(sink, record, false);
            }
        }

        // SessionHolder is a lazily created singleton, and the database and DAO wrappers built
        // below are stored in it.
        SessionHolder cache = (SessionHolder) SessionHolder.lazyInstance.getValue();

        try {
            // allowMainThreadQueries lets getLastId below run on the calling thread.
            // fallbackToDestructiveMigration drops stored data instead of failing when the schema
            // version changes without a migration.
            SmartDatabase database = (SmartDatabase) Room.databaseBuilder(AppLocator.getAppComponent().getApplication(), SmartDatabase.class,
                    "Ad-BloodPressureCBHelperDatabase").allowMainThreadQueries().fallbackToDestructiveMigration()
                    .build();
            cache.database = database;
            ConversionDao conversionDao = database.getHistoryDao();
            // Each DAO gets a BiddingBridge with its own tag from 17 to 26, and no tag is reused.
            // configDao is also wrapped a second time as a CheckedItem with the same tag, 22.
            cache.conversionDao = new BiddingBridge(conversionDao, 25);
            CmsDao cmsDao = database.getPressureDao();
            cache.cmsDao = new BiddingBridge(cmsDao, 19);
            PlatformDao platformDao = database.getReadingDao();
            cache.platformDao = new BiddingBridge(platformDao, 21);
            ConfigDao configDao = database.getSessionDao();
            cache.configDao = new BiddingBridge(configDao, 22);
            cache.item = new CheckedItem<>(configDao, 22);
            WinBiddingDao winBiddingDao = database.getExportDao();
            cache.winBiddingDao = new BiddingBridge(winBiddingDao, 18);
            BiddingDataDao biddingDataDao = database.getNoteDao();
            cache.biddingDataDao = new BiddingBridge(biddingDataDao, 17);
            BiddingRuleDao biddingRuleDao = database.getSettingsDao();
            cache.biddingRuleDao = new BiddingBridge(biddingRuleDao, 24);
            LogEventDao logEventDao = database.getProfileDao();
            cache.logEventDao = new BiddingBridge(logEventDao, 23);
            AdDataDao adDataDao = database.getTagDao();
            cache.adDataDao = new BiddingBridge(adDataDao, 20);
            SmartAdDao settingsDao = database.getReminderDao();
            cache.settingsDao = new BiddingBridge(settingsDao, 26);
        } catch (Exception e) {
            // If the build throws, cache.database is not replaced. If it stays null, lastId below
            // falls back to 0 and the bundled defaults get parsed.
            e.printStackTrace();
        }

        SessionCoordinator coordinator = AppLocator.getSessionCoordinator();
        AccountInfo config = AppLocator.getAppComponent().appConfig;
        // With no config, all ad setup is skipped, including the registry reset.
        if (config != null) {
            SmartDatabase smartDatabase = ((SessionHolder) SessionHolder.lazyInstance.getValue()).database;
            AdDataDao tagDao;
            long lastId;
            if (smartDatabase != null && (tagDao = smartDatabase.getTagDao()) != null) {
                lastId = tagDao.getLastId();
            } else {
                lastId = 0L;
            }

            // Nothing stored yet: seed the configs from the bundled defaults
            if (lastId <= 0L) {
                // This is the same XML resource id that setDefaultsAsync uses below. config.name
                // selects the entry parsed as the ad config, and config.token selects the one
                // parsed as the conversion config.
                Map<String, String> defaults = DefaultsXmlParser.getDefaultsFromXml(AppLocator.getAppComponent().getApplication(), 2132082688);
                String configValue = defaults.get(config.name);
                if (configValue != null) {
                    RemoteConfigParser.INSTANCE.parseConfig(configValue);
                }

                String conversionValue = defaults.get(config.token);
                if (conversionValue != null) {
                    RemoteConfigParser.INSTANCE.parseConversionConfig(conversionValue);
                }
            }

            // The registry is emptied first, so a repeat call does not keep bridges from an
            // earlier run.
            HashMap registry = coordinator.lruCache.registry;
            registry.clear();
            // One MobileAdsInitializer instance serves two platform entries. It is registered
            // under both keys and initialized once for each entry that is not deferred.
            AdBridge defaultBridge = new MobileAdsInitializer();
            for (AdPlatform platform : (Iterable<AdPlatform>) AdPlatform.entries) {
                AdBridge bridge;
                switch (platform) {
                    case ADMOB:
                    case GOOGLE_ADS:
                        bridge = defaultBridge;
                        break;
                    case META:
                        bridge = new AdNetworkAdapter(0);
                        break;
                    case UNITY_ADS:
                        bridge = new ClearTask();
                        break;
                    case APPLOVIN:
                        bridge = new AdNetworkAdapter(1);
                        break;
                    case MAINTENANCE:
                        bridge = new ImageResolver();
                        break;
                    default:
                        // This is the Kotlin exhaustive-when guard. An AdPlatform entry with no
                        // case throws here and aborts the rest of initialize.
                        throw new NoWhenBranchMatchedException();
                }

                // Skip adapters whose SDK class is missing
                try {
                    // A missing class shows up as an Error, such as a linkage error, not as an
                    // Exception, so Error is caught. An empty class name also drops the bridge.
                    if (bridge.getAdClass().getName().length() <= 0) {
                        bridge = null;
                    }
                } catch (Error e) {
                    bridge = null;
                }

                if (bridge != null) {
                    // Deferred platforms are stored in the registry under platform.key without
                    // initialize being called here.
                    if (!platform.deferred) {
                        bridge.initialize(application, config);
                    }
                    registry.put(platform.key, bridge);
                }
            }
        }

        // The receiver is created and registered at most once per AppInitializer; later calls keep
        // the first one.
        if (receiver == null) {
            SyncReceiver newReceiver = new SyncReceiver();
            this.receiver = newReceiver;
            // On API 33 and later, registration goes through PlatformCompat.registerReceiverCompat
            // with the same two actions; older releases call registerReceiver directly.
            if (Build.VERSION.SDK_INT >= 33) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(""));
                filter.addAction(StringDecoder.decode(""));
                PlatformCompat.registerReceiverCompat(application, newReceiver, filter);
            } else {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(""));
                filter.addAction(StringDecoder.decode(""));
                application.registerReceiver(newReceiver, filter);
            }
        }

        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application);
            // The Analytics user id is the device id from DeviceInfo.
            analytics.setUserId(DeviceInfo.getDeviceId());
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // The minimum fetch interval is 60 s with debug on and 3600 s otherwise; Remote Config
            // serves cached values for fetches made within that interval.
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(appConfig.debug ? 60L : 3600L).build());
            remoteConfig.setDefaultsAsync(2132082688);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callbacks receive this instance.
        application.registerActivityLifecycleCallbacks(new ActivityTracker(this));
        Boolean firstLaunch = Boolean.TRUE;
        String firstLaunchKey = StringDecoder.decode("");
        PrefItem firstLaunchPref = new PrefItem(firstLaunchKey, firstLaunch, 1);
        // A missing key reads as TRUE, so it counts as a first launch. The flag is cleared only
        // after sendEvent returns, so if sendEvent throws, the event is tried again on a later
        // start.
        if ((Boolean) firstLaunchPref.loadFrom(firstLaunch, firstLaunchKey)) {
            EventSource source = EventSource.instance;
            AnalyticsDefaults defaults = AnalyticsDefaults.instance;
            String eventName = StringDecoder.decode("");
            AnalyticsSync.Companion.sendEvent(this.eventSink, eventName, source, defaults, null, null, true);
            firstLaunchPref.saveTo(Boolean.FALSE, firstLaunchKey);
        }

        // Requires configLoader to be set already; a null value throws here, before the timer
        // restarts.
        configLoader.fetchInstallReferrer();
        AccountInfo currentConfig = AppLocator.getAppComponent().appConfig;
        ScheduleState scheduler = this.scheduler;

        // Any previous timer is cancelled and purged, so repeated calls leave only one repeating
        // task running.
        try {
            Timer timer = scheduler.timer;
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Timer timer = new Timer();
        // The task runs at once and then every 60000 ms (one minute) on the Timer's own background
        // thread.
        timer.schedule(new ScheduledTask(scheduler, 0), 0L, 60000L);
        scheduler.timer = timer;
    }

    public final void fetchRemoteConfig() {
        try {
            // fetchAndActivate is asynchronous and CompletionListener gets this instance for the
            // result; the catch here only covers exceptions thrown while starting the fetch.
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new CompletionListener(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through getApplication, so it throws the same way before initialize has run.
     */
    public final Context getContext() {
        return getApplication();
    }

    /** The event sink, as the callers that send events name it. */
    public final AnalyticsSync getAnalyticsSync() {
        return eventSink;
    }

    public final AnalyticsSync getAnalytics() {
        // Returns the same eventSink field as getAnalyticsSync.
        return eventSink;
    }

    /** The app config under the name the developer-mode dialog reads. */
    public final AccountInfo getProfile() {
        return this.appConfig;
    }

    /**
     * Returns the same appConfig field as getProfile and getConfig; it is null until initialize
     * runs.
     */
    public final AccountInfo getAccountInfo() {
        return appConfig;
    }

    public final AccountInfo getConfig() {
        return appConfig;
    }

    public final Application getApplication() {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        BloodPressure application = this.application;
        if (application == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        return application;
    }
}
