/*
 * Builds app components on demand, chosen by the providerIndex given at construction. invoke keeps
 * no state of its own: each constructing case returns a new object, while other cases return a
 * shared instance, a preferences file, a constant, a reflected method or a paging source. Cases 18
 * to 20 take the health database from a DAO reached through AppLocator's network component and
 * wrap a Room query in an EntityPagingSource. Case 21 does not return until the coroutine
 * debugger's cleaning loop ends.
 */
package app.bootstrap;

import app.chart.ActivityStack;
import app.chart.AlarmRinger;
import app.chart.ComponentRegistry;
import app.chart.ConfigSync;
import app.chart.DayTracker;
import app.chart.PeriodicTimer;
import app.chart.ReminderScheduler;

import app.ads4.AdShowConfig;

import app.binding2.PrefsProvider;

import app.bloodpressure.notification.NotificationHelper;
import app.bloodpressure.notification.SharedLazy;

import app.coroutine.SessionCoordinator;

import app.db.migrations.HealthDataStore;

import app.strings.StringDecoder;

import ad.data.AdBinding;
import ad.data.AppDataRepository;
import ad.data.EntityPagingSource;
import ad.data.HealthStatsDao;

import app.settings.AnalyticsSync;
import app.settings.ReferrerStore;

import motion.sensor.StepSensorController;

import app.session.SessionHolder;

import androidx.room.RoomSQLiteQuery;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import java.util.Stack;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public class ComponentFactory implements Function0 {
    public final int providerIndex;

    @Override
    public final Object invoke() {
        // Any index outside 0 to 26, including a negative one, falls to the default branch and
        // gets a new AdShowConfig.
        switch (this.providerIndex) {
            case 0:
                AppInitializer appInitializer = new AppInitializer();
                // The sink, the config loader and the scheduler are each set to a fresh object
                // before the initializer is returned.
                appInitializer.eventSink = new AnalyticsSync();
                appInitializer.configLoader = new ReferrerStore();
                appInitializer.scheduler = new ScheduleState();
                return appInitializer;
            case 1:
                ActivityStack activityStack = new ActivityStack();
                // Each ActivityStack gets its own empty Stack, so stacks built by separate calls
                // share no entries.
                activityStack.setActivityStack(new Stack());
                return activityStack;
            case 2:
                return new ConfigSync();
            case 3:
                return new PeriodicTimer();
            case 4:
                return new AlarmRinger();
            case 5:
                return new ReminderScheduler();
            case 6:
                // Unlike the cases around it, this one returns the same singleton on every call.
                return DayTracker.INSTANCE;
            case 7:
                return new ComponentRegistry();
            case 8:
                return new HealthDataStore();
            case 9:
                // Opens a preferences file through PrefsProvider; index 9 takes its default
                // branch, because only 25 selects the helper file.
                return new PrefsProvider(9).invoke();
            case 10:
                return new SessionCoordinator();
            case 11:
                return Boolean.TRUE; // TriggerBasedInvalidationTracker's onAllowRefresh default
            case 12:
                return kotlin.Unit.INSTANCE; // refreshInvalidation's empty onRefreshScheduled
            case 13:
                return kotlin.Unit.INSTANCE; // refreshInvalidation's empty onRefreshCompleted
            case 14:
                return kotlin.Unit.INSTANCE; // refreshInvalidationAsync's empty onRefreshScheduled
            case 15:
                return kotlin.Unit.INSTANCE; // refreshInvalidationAsync's empty onRefreshCompleted
            case 16:
                // Cases 16 and 17 return either a Method or null, and callers must handle null
                // when the reflective lookup fails.
                return threadSessionMethod();
            case 17:
                return beginTransactionMethod();
            case 18:
                HealthDataStore.sharedContainer.getClass();
                AdBinding adBinding = AppLocator.getNetworkComponent().adBindings.getStore();
                adBinding.getClass();
                StringDecoder.decode("");
                // The query is acquired with 0 bound arguments.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
                String[] tableNames = {StringDecoder.decode("")};
                // The cast requires the DAO's database to be a HealthDatabase_Impl; any other type
                // throws ClassCastException.
                HealthDatabase_Impl healthDatabase_Impl = (HealthDatabase_Impl) adBinding.database;
                // Cases 18 to 20 follow the same steps and differ only in the DAO that supplies
                // the database and in the last constructor argument (3, 0 and 4).
                return new EntityPagingSource(acquire, healthDatabase_Impl, tableNames, 3);
            case 19:
                HealthDataStore.sharedContainer.getClass();
                HealthStatsDao healthStatsDao = AppLocator.getNetworkComponent().healthStats.value;
                healthStatsDao.getClass();
                StringDecoder.decode("");
                RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
                String[] tableNames2 = {StringDecoder.decode("")};
                HealthDatabase_Impl healthDatabase_Impl2 = (HealthDatabase_Impl) healthStatsDao.database;
                return new EntityPagingSource(acquire2, healthDatabase_Impl2, tableNames2, 0);
            case 20:
                HealthDataStore.sharedContainer.getClass();
                AppDataRepository appDataRepository = AppLocator.getNetworkComponent().appData.getStore();
                appDataRepository.getClass();
                StringDecoder.decode("");
                RoomSQLiteQuery acquire3 = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
                String[] tableNames3 = {StringDecoder.decode("")};
                HealthDatabase_Impl healthDatabase_Impl3 = (HealthDatabase_Impl) appDataRepository.getDatabase();
                return new EntityPagingSource(acquire3, healthDatabase_Impl3, tableNames3, 4);
            case 21:
                // the coroutine debugger's weak-reference cleaner loop, over its private caller-info cache
                try {
                    // Reads a private static field, so cache.get takes null; a missing field or
                    // refused access is rethrown wrapped in IllegalStateException.
                    java.lang.reflect.Field cache = DebugProbesImpl.class.getDeclaredField("callerInfoCache");
                    cache.setAccessible(true);
                    ((kotlinx.coroutines.debug.internal.ConcurrentWeakMap<?, ?>) cache.get(null)).runWeakRefQueueCleaningLoopUntilInterrupted();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                // Unit is returned only after the cleaning loop has ended.
                return kotlin.Unit.INSTANCE;
            case 22:
                StepSensorController stepSensorController = new StepSensorController();
                StringDecoder.decode("");
                return stepSensorController;
            case 23:
                return new SharedLazy();
            case 24:
                return new NotificationHelper();
            case 25:
                return new PrefsProvider(25).invoke();
            case 26:
                return new SessionHolder();
            default:
                return new AdShowConfig();
        }
    }

    public ComponentFactory(int providerIndex) {
        this.providerIndex = providerIndex;
    }

    /** FrameworkSQLiteDatabase's lazy getThreadSession method: SQLiteDatabase.getThreadSession made accessible, or null. */
    private static java.lang.reflect.Method threadSessionMethod() {
        try {
            // Reaches a hidden method by reflection; any Throwable, not only a missing method,
            // yields null.
            java.lang.reflect.Method method = android.database.sqlite.SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /** FrameworkSQLiteDatabase's lazy beginTransaction method of the thread session's class, or null. */
    private static java.lang.reflect.Method beginTransactionMethod() {
        try {
            // Reuses threadSessionMethod and takes the session class from that method's return
            // type, so when the first lookup fails this one returns null too.
            java.lang.reflect.Method getThreadSession = threadSessionMethod();
            Class<?> sessionClass = getThreadSession != null ? getThreadSession.getReturnType() : null;
            if (sessionClass == null) {
                return null;
            }
            // The signature looked up is (int, SQLiteTransactionListener, int,
            // CancellationSignal); if the session class has no such method, the Throwable is
            // caught and null is returned.
            return sessionClass.getDeclaredMethod("beginTransaction", Integer.TYPE,
                    android.database.sqlite.SQLiteTransactionListener.class, Integer.TYPE, android.os.CancellationSignal.class);
        } catch (Throwable t) {
            return null;
        }
    }
}
