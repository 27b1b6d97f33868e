/*
 * Concrete Room database behind HealthDatabase: it builds the SQLite open helper around a
 * HealthSchemaDelegate, registers the observed tables with an InvalidationTracker, lists the
 * auto-migrations and each DAO class's converter needs, and hands out one lazily built instance
 * per DAO. Room calls createOpenHelper and createInvalidationTracker while it initialises the
 * database, and clearAllTables works through the helper that set-up produced. The thirteen DAO
 * accessors share the lock on this instance and the volatile cache fields, so every caller of one
 * accessor gets the same DAO object.
 */
package com.ixvelio.bloodpressure.health.common.room;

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
import ad.data.HealthDaos;
import ad.data.HealthStatsDao;
import ad.data.ImpressionDao;
import ad.data.InterstitialAdBridge;
import ad.data.MeasurementDao;
import ad.data.RecordRepository;
import ad.data.Repository;
import ad.data.RuleSyncBinding;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.db.migrations.HealthSchemaDelegate;
import app.db.migrations.ClearTask;
import app.db.migrations.VersionMigration;
import app.strings.StringDecoder;

public final class HealthDatabase_Impl extends HealthDatabase {
    /**
     * Each field caches the DAO built on the first call to its matching accessor; volatile makes
     * the accessor's unlocked read see a fully constructed object once another thread has stored
     * it.
     */
    public volatile AppDataRepository reminderDao;
    public volatile AdRuleDao userDao;
    public volatile AdBinding noteDao;
    public volatile ImpressionDao alarmDao;
    public volatile BiddingRepository goalDao;
    public volatile HealthDaos exportDao;
    public volatile Repository tagDao;
    public volatile InterstitialAdBridge statsDao;
    public volatile HealthStatsDao historyDao;
    public volatile RecordRepository profileDao;
    public volatile MeasurementDao measurementDao;
    public volatile AdRecordDao settingsDao;
    public volatile RuleSyncBinding backupDao;

    // Static accessors to the protected RoomDatabase state.
    public static List getDestructiveMigrationCallbacks(HealthDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Public and static, taking the instance explicitly, so code in other packages can write the
     * base class's protected connection field.
     */
    public static void setDatabase(HealthDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List getCreateCallbacks(HealthDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacks(HealthDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Opens the protected tracker set-up to the schema delegate's onOpen.
    @Override
    public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events are
        // routed to the HealthSchemaDelegate built with this instance; the two decoded strings are
        // passed to it unchanged.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new HealthSchemaDelegate(this), app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""));
        // Context and name come straight from the DatabaseConfiguration, so whether the database
        // is named or in-memory is decided by whoever built that configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The configured factory, not this class, picks the concrete helper implementation.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty: no shadow tables and no views are mapped onto underlying tables,
        // so only the names passed as varargs below are watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The decoded varargs are the table names the tracker observes; a table left out here
        // would not notify observers when its rows change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, app.strings.StringDecoder.decode(""),
                        app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""),
                        app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""),
            app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""),
            app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""), app.strings.StringDecoder.decode(""),
            app.strings.StringDecoder.decode(""));
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // statements below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is opened through the base class rather than on _db directly, so
            // Room's own bookkeeping sees it; if any statement throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every statement together.
            super.beginTransaction();
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            _db.execSQL(app.strings.StringDecoder.decode(""));
            // Reached only after all fourteen statements have run without throwing.
            super.setTransactionSuccessful();
        } finally {
            // Being in finally, the transaction is closed on success and on failure before the
            // follow-up statements run.
            super.endTransaction();
            // Runs outside the transaction; the cursor is closed at once because its rows are
            // never read.
            _db.query(app.strings.StringDecoder.decode("")).close();
            // Skipped while the connection is still inside an enclosing transaction, for example
            // when clearAllTables is called from within another transaction, so this statement
            // runs only at the outermost level.
            if (!_db.inTransaction()) {
                _db.execSQL(app.strings.StringDecoder.decode(""));
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Room chains these by start and end version, so upgrading a version 3 database to 5 would
        // apply the 3→4 entry and then the 4→5 entry; the third VersionMigration argument is a
        // per-entry index read by VersionMigration itself.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new VersionMigration(1, 2, 0));
        _autoMigrations.add(new VersionMigration(2, 3, 1));
        _autoMigrations.add(new VersionMigration(3, 4, 2));
        _autoMigrations.add(new VersionMigration(4, 5, 3));
        _autoMigrations.add(new VersionMigration(5, 6, 4));
        _autoMigrations.add(new VersionMigration(6, 7, 5));
        // ClearTask entries take only an index, so their start and end versions are set inside
        // ClearTask.
        _autoMigrations.add(new ClearTask(1));
        _autoMigrations.add(new VersionMigration(8, 9, 6));
        _autoMigrations.add(new ClearTask(2));
        _autoMigrations.add(new ClearTask(0));
        return _autoMigrations;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No spec classes are required, so the map passed to getAutoMigrations is never read
        // there.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the thirteen DAO classes maps to an empty list, telling Room that none of them
        // needs a type converter instance supplied through the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HealthStatsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ImpressionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HealthDaos.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RecordRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BiddingRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(InterstitialAdBridge.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MeasurementDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdRuleDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdBinding.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AppDataRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdRecordDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(Repository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RuleSyncBinding.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final MeasurementDao measurementDao() {
        // Double-checked locking: the unlocked fast path returns the cached DAO, and the second
        // null check inside the lock stops two threads that both saw null from building two
        // instances.
        if (measurementDao != null) {
            return measurementDao;
        } else {
            // The lock is this database object, shared by every accessor, so two threads creating
            // different DAOs at the same moment run one after the other.
            synchronized(this) {
                if(measurementDao == null) {
                    measurementDao = new MeasurementDao(this);
                }
                return measurementDao;
            }
        }
    }

    @Override
    public final AppDataRepository reminderDao() {
        if (reminderDao != null) {
            return reminderDao;
        } else {
            synchronized(this) {
                if(reminderDao == null) {
                    // Same pattern as measurementDao: construction happens at most once per
                    // database instance.
                    reminderDao = new AppDataRepository(this);
                }
                return reminderDao;
            }
        }
    }

    @Override
    public final AdRuleDao userDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new AdRuleDao(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public final AdBinding noteDao() {
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                if(noteDao == null) {
                    noteDao = new AdBinding(this);
                }
                return noteDao;
            }
        }
    }

    @Override
    public final ImpressionDao alarmDao() {
        if (alarmDao != null) {
            return alarmDao;
        } else {
            synchronized(this) {
                if(alarmDao == null) {
                    alarmDao = new ImpressionDao(this);
                }
                return alarmDao;
            }
        }
    }

    @Override
    public final BiddingRepository goalDao() {
        if (goalDao != null) {
            return goalDao;
        } else {
            synchronized(this) {
                // This DAO is wired with setters after a no-argument constructor, unlike the
                // single-argument ones above.
                if(goalDao == null) {
                    // The shared adapters pick their entity by the index argument.
                    BiddingRepository dao = new BiddingRepository();
                    dao.setBtnDismiss(this);
                    dao.setDao(new MultiEntityInsertAdapter(this, 12));
                    dao.setDataSource(new MultiEntityDeleteUpdateAdapter(this, 10));
                    // Stored in the volatile field only after all three setters ran, so the
                    // unlocked fast path can never hand out a half-wired DAO.
                    goalDao = dao;
                }
                return goalDao;
            }
        }
    }

    @Override
    public final HealthDaos exportDao() {
        if (exportDao != null) {
            return exportDao;
        } else {
            synchronized(this) {
                if(exportDao == null) {
                    exportDao = new HealthDaos(this);
                }
                return exportDao;
            }
        }
    }

    @Override
    public final Repository tagDao() {
        if (tagDao != null) {
            return tagDao;
        } else {
            synchronized(this) {
                if(tagDao == null) {
                    tagDao = new Repository(this);
                }
                return tagDao;
            }
        }
    }

    @Override
    public final InterstitialAdBridge statsDao() {
        if (statsDao != null) {
            return statsDao;
        } else {
            synchronized(this) {
                if(statsDao == null) {
                    // Fields are filled on a local object first for the same reason as goalDao:
                    // the shared field is written last.
                    InterstitialAdBridge dao = new InterstitialAdBridge();
                    dao.dataSource = this;
                    // Indices 13 and 11 choose this DAO's entities in the two shared adapter
                    // classes; changing one without the adapter's matching case would bind a
                    // different entity.
                    dao.delegate = new MultiEntityInsertAdapter(this, 13);
                    dao.helper = new MultiEntityDeleteUpdateAdapter(this, 11);
                    // Single volatile write publishes the fully wired DAO to later unlocked reads.
                    statsDao = dao;
                }
                return statsDao;
            }
        }
    }

    @Override
    public final HealthStatsDao historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    // Plain constructor DAO, built once under the shared lock like the others.
                    historyDao = new HealthStatsDao(this);
                }
                return historyDao;
            }
        }
    }

    @Override
    public final RecordRepository profileDao() {
        if (profileDao != null) {
            return profileDao;
        } else {
            synchronized(this) {
                if(profileDao == null) {
                    profileDao = new RecordRepository(this);
                }
                return profileDao;
            }
        }
    }

    @Override
    public final AdRecordDao settingsDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    // Built once; later calls return this same instance from the unlocked check.
                    settingsDao = new AdRecordDao(this);
                }
                return settingsDao;
            }
        }
    }

    @Override
    public final RuleSyncBinding backupDao() {
        if (backupDao != null) {
            return backupDao;
        } else {
            synchronized(this) {
                if(backupDao == null) {
                    // Wired in the same order as statsDao: owner first, then insert adapter, then
                    // delete/update adapter, then publication.
                    RuleSyncBinding dao = new RuleSyncBinding();
                    dao.target = this;
                    // Insert index 20 and delete/update index 23 are this DAO's selections in the
                    // shared adapter classes.
                    dao.helper = new MultiEntityInsertAdapter(this, 20);
                    dao.handler = new MultiEntityDeleteUpdateAdapter(this, 23);
                    // Assigned last so a concurrent caller either sees null and takes the lock or
                    // sees the complete DAO.
                    backupDao = dao;
                }
                return backupDao;
            }
        }
    }
}
