/*
 * Supplies the concrete database behind SmartDatabase: it builds the SQLite open helper and
 * invalidation tracker that Room requests, empties all tables on demand, and hands out one lazily
 * created object per DAO interface. Each DAO getter reads its volatile field without locking, then
 * checks again under the instance monitor, so threads making concurrent first calls share one
 * instance and later calls skip the lock. Every DAO object is given this database, alone or
 * together with adapter objects built on it, so they share its open helper and transaction state.
 */
package com.ixvelio.bloodpressure.health.helper.database;

import app.database.AdDataDao;
import app.database.BiddingDataDao;
import app.database.BiddingRuleDao;
import app.database.CmsDao;
import app.database.ConfigDao;
import app.database.DeleteAllStatement;
import app.database.ConversionDao;
import app.database.LogEventDao;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.database.PlatformDao;
import app.database.SmartAdDao;
import app.database.SmartAdDaoImpl;
import app.database.WinBiddingDao;

import app.db.schema.SmartDatabaseSchemaDelegate;

import app.strings.StringDecoder;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ad.data.AdBinding;
import ad.data.AdRecordDao;
import ad.data.AdRuleDao;
import ad.data.AppDataRepository;
import ad.data.BiddingRepository;
import ad.data.InterstitialAdBridge;
import ad.data.RuleSyncBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SmartDatabase_Impl extends SmartDatabase {
    // Volatile so that an object stored inside a synchronized block is seen fully built by threads
    // reading the field on the unlocked fast path.
    public volatile BiddingRepository readingDao;
    public volatile InterstitialAdBridge pressureDao;
    public volatile RuleSyncBinding profileDao;
    public volatile AdRuleDao settingsDao;
    public volatile AppDataRepository historyDao;
    public volatile SmartAdDaoImpl reminderDao;
    public volatile AdBinding tagDao;
    public volatile AdRecordDao noteDao;
    public volatile AdRecordDao sessionDao;
    public volatile AppDataRepository exportDao;

    // Static access to the protected database state of this instance.
    public static void setDatabase(SmartDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Overwrites the protected mDatabase handle that RoomDatabase's own methods read.
        impl.mDatabase = database;
    }

    // All three accessors return the same protected mCallbacks list itself, not a copy, so a
    // change made through any of them reaches the database.
    public static List getCallbacks(SmartDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackList(SmartDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackItems(SmartDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Opens the protected tracker set-up to the schema delegate's onOpen.
    @Override
    public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final PlatformDao getReadingDao() {
        // If two threads both find null here, the first to enter the lock builds and stores the
        // object, and the second then finds the field set at the inner check and returns that same
        // object.
        if (readingDao != null) return readingDao;
        synchronized (this) {
            if (readingDao == null) {
                // The repository gets this database and both statement objects before the field is
                // assigned, so no reader can see a partly set-up instance.
                BiddingRepository impl = new BiddingRepository();
                impl.setBtnDismiss(this);
                impl.setDao(new MultiEntityInsertAdapter(this, 4));
                impl.setDataSource(new DeleteAllStatement(this, 3));
                readingDao = impl;
            }
            return readingDao;
        }
    }

    @Override
    public final CmsDao getPressureDao() {
        if (pressureDao != null) return pressureDao;
        synchronized (this) {
            if (pressureDao == null) {
                InterstitialAdBridge impl = new InterstitialAdBridge();
                impl.dataSource = this;
                impl.delegate = new MultiEntityInsertAdapter(this, 5);
                impl.helper = new DeleteAllStatement(this, 4);
                pressureDao = impl;
            }
            return pressureDao;
        }
    }

    @Override
    public final LogEventDao getProfileDao() {
        if (profileDao != null) return profileDao;
        synchronized (this) {
            if (profileDao == null) {
                RuleSyncBinding impl = new RuleSyncBinding();
                impl.target = this;
                impl.helper = new MultiEntityInsertAdapter(this, 8);
                new MultiEntityDeleteUpdateAdapter(this, 4);
                impl.handler = new MultiEntityDeleteUpdateAdapter(this, 5);
                profileDao = impl;
            }
            return profileDao;
        }
    }

    @Override
    public final BiddingRuleDao getSettingsDao() {
        if (settingsDao != null) return settingsDao;
        synchronized (this) {
            if (settingsDao == null) {
                settingsDao = new AdRuleDao(this);
            }
            return settingsDao;
        }
    }

    @Override
    public final ConversionDao getHistoryDao() {
        if (historyDao != null) return historyDao;
        synchronized (this) {
            if (historyDao == null) {
                // historyDao and exportDao are separate AppDataRepository objects that differ only
                // in the integer passed here, 3 versus 4.
                historyDao = new AppDataRepository(this, 3);
            }
            return historyDao;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper runs the schema delegate when the database is created or opened. It
        // becomes the callback of a configuration that keeps the caller's context and database
        // name, and the factory from the DatabaseConfiguration builds the actual helper.
        RoomOpenHelper cb = new RoomOpenHelper(config, new SmartDatabaseSchemaDelegate(this), StringDecoder.decode(""), StringDecoder.decode(""));
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(cb).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With both maps empty, no table has a shadow table and no view is mapped to its tables,
        // and observers are notified only for the table names passed as the remaining arguments.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void clearAllTables() {
        // Room's check rejects calls made on the main thread unless the builder allowed
        // main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All thirteen statements run in one transaction, and if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them all back.
            beginTransaction();
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
            setTransactionSuccessful();
        } finally {
            // endTransaction is in finally so the transaction is closed even after a failure. The
            // last statement is skipped when a caller holds an enclosing transaction, because
            // inTransaction stays true after this nested end.
            endTransaction();
            db.query(StringDecoder.decode("")).close();
            if (!db.inTransaction()) db.execSQL(StringDecoder.decode(""));
        }
    }

    // A new empty list on every call, matching the empty autoMigrations in the @Database
    // annotation.
    @NonNull
    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specMap) { return new ArrayList<Migration>(); }
    @NonNull
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() { return new HashSet<Class<? extends AutoMigrationSpec>>(); }

    @NonNull
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Mapping each of the ten DAO interfaces to an empty list tells Room that none of them
        // needs a type converter instance supplied through the builder.
        Map<Class<?>, List<Class<?>>> result = new HashMap<Class<?>, List<Class<?>>>();
        result.put(AdDataDao.class, Collections.<Class<?>>emptyList());
        result.put(LogEventDao.class, Collections.<Class<?>>emptyList());
        result.put(BiddingRuleDao.class, Collections.<Class<?>>emptyList());
        result.put(BiddingDataDao.class, Collections.<Class<?>>emptyList());
        result.put(WinBiddingDao.class, Collections.<Class<?>>emptyList());
        result.put(ConfigDao.class, Collections.<Class<?>>emptyList());
        result.put(CmsDao.class, Collections.<Class<?>>emptyList());
        result.put(PlatformDao.class, Collections.<Class<?>>emptyList());
        result.put(SmartAdDao.class, Collections.<Class<?>>emptyList());
        result.put(ConversionDao.class, Collections.<Class<?>>emptyList());
        return result;
    }

    @Override
    public final SmartAdDao getReminderDao() {
        if (reminderDao != null) return reminderDao;
        synchronized (this) {
            if (reminderDao == null) reminderDao = new SmartAdDaoImpl(this);
            return reminderDao;
        }
    }

    @Override
    public final WinBiddingDao getExportDao() {
        if (exportDao != null) return exportDao;
        synchronized (this) {
            if (exportDao == null) exportDao = new AppDataRepository(this, 4);
            return exportDao;
        }
    }

    @Override
    public final AdDataDao getTagDao() {
        if (tagDao != null) return tagDao;
        synchronized (this) {
            if (tagDao == null) {
                tagDao = new AdBinding(this);
            }
            return tagDao;
        }
    }

    @Override
    public final BiddingDataDao getNoteDao() {
        if (noteDao != null) return noteDao;
        synchronized (this) {
            // noteDao and sessionDao are distinct AdRecordDao objects told apart only by the
            // integer argument, 1 here and 2 in getSessionDao.
            if (noteDao == null) noteDao = new AdRecordDao(this, 1);
            return noteDao;
        }
    }

    @Override
    public final ConfigDao getSessionDao() {
        if (sessionDao != null) return sessionDao;
        synchronized (this) {
            if (sessionDao == null) sessionDao = new AdRecordDao(this, 2);
            return sessionDao;
        }
    }
}
