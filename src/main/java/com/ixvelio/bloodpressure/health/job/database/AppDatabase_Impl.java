/*
 * Implements the Room database for schema version 1, covering seven tables and six DAOs. Room
 * calls createOpenHelper while building the database, and the delegate's hooks then run as SQLite
 * creates, opens, migrates or checks the file. onOpen stores the connection in the inherited
 * mDatabase field, starts the invalidation tracker on it, and only then notifies callbacks. Every
 * SQL statement, table name, column name and type string comes from StringDecoder.decoder.decode,
 * so creation, dropping, validation, tracking and clearing only agree if those decoded values
 * agree. DAO objects are built lazily, once each, under the object's own monitor.
 */
package com.ixvelio.bloodpressure.health.job.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u0.ReminderDao;
import u0.ProfileDao;
import u0.SettingsDao;
import u0.SessionDao;
import u0.ReadingDao;
import u0.PressureDaoImpl;
import u0.ReadingDaoImpl;
import u0.PressureDao;
import u0.ReminderDaoImpl;
import u0.SettingsDaoImpl;
import u0.SessionDaoImpl;
import u0.ProfileDaoImpl;

/**
 * Concrete database class that fills in the abstract hooks of AppDatabase and its Room base class;
 * the DAO accessors return the implementation classes behind the DAO interfaces.
 */
@SuppressWarnings("all")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the six DAO fields starts null and is set by its accessor below. volatile makes an
   * instance written inside the synchronized block visible to threads that read the field on the
   * unlocked fast path.
   */
  public volatile SessionDaoImpl sessionDao;

  public volatile PressureDaoImpl pressureDao;

  public volatile ReminderDaoImpl reminderDao;

  public volatile SettingsDaoImpl settingsDao;

  public volatile ProfileDaoImpl profileDao;

  public volatile ReadingDaoImpl readingDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. By RoomOpenHelper's constructor, the two
    // decoded strings after the delegate are the identity hashes it compares with the one stored
    // in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs nine statements when the file is first created. That is two more than the seven
        // tables checked in onValidateSchema, dropped in dropAllTables and wiped in
        // clearAllTables.
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Seven drop statements, one per validated table. Registered callbacks hear about the
        // destructive migration only after every drop has succeeded.
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        _db.execSQL(StringDecoder.decoder.decode(""));
        // mCallbacks can be null when no callback was registered, so each hook checks it before
        // walking the list by index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist by this point, because RoomOpenHelper calls createAllTables before
        // this hook, so only user callbacks run here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The order matters here. The connection is stored first, the tracker is then set up on
        // it, and user callbacks run last, so a callback that queries or observes tables sees a
        // ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration statement runs. onPostMigrate adds
        // nothing back, which matches the empty shadow-table map given to the tracker.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The same locals are reused for each table that is checked in turn.
        HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, declared type, NOT NULL flag, primary-key position, default
        // value and origin. Position 1 marks the single key column and 0 a non-key column. Here
        // the first table's first column is its key, and all ten columns are NOT NULL.
        TableInfo.Column _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        // Expected table with no foreign keys and no indices. TableInfo.read loads what the file
        // actually holds under the same decoded name, and equals compares the two, including each
        // column's type, nullability and key position.
        TableInfo _info = new TableInfo(StringDecoder.decoder.decode(""), _columns, _foreignKeys, _indices);
        TableInfo _existing = TableInfo.read(_db, StringDecoder.decoder.decode(""));
        // On the first mismatch the method returns at once, so later tables go unchecked. The
        // message joins the expected and the found TableInfo around two decoded separator strings,
        // and RoomOpenHelper treats a false result as a schema error.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decoder.decode("") + _info + StringDecoder.decoder.decode("") + _existing);
        }
        // Second table, seven columns, with its first column as the single key. The map, set and
        // info locals are replaced rather than cleared, so nothing carries over from the previous
        // table.
        _columns = new HashMap<String, TableInfo.Column>(7);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        _indices = new HashSet<TableInfo.Index>(0);
        _info = new TableInfo(StringDecoder.decoder.decode(""), _columns, _foreignKeys, _indices);
        _existing = TableInfo.read(_db, StringDecoder.decoder.decode(""));
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decoder.decode("") + _info + StringDecoder.decoder.decode("") + _existing);
        }
        // Third table, six NOT NULL columns, keyed on the first one.
        _columns = new HashMap<String, TableInfo.Column>(6);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        _indices = new HashSet<TableInfo.Index>(0);
        _info = new TableInfo(StringDecoder.decoder.decode(""), _columns, _foreignKeys, _indices);
        _existing = TableInfo.read(_db, StringDecoder.decoder.decode(""));
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decoder.decode("") + _info + StringDecoder.decoder.decode("") + _existing);
        }
        // Fourth table, also six NOT NULL columns with the first as key. It has the same shape as
        // the third, but different decoded names keep the two apart.
        _columns = new HashMap<String, TableInfo.Column>(6);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        _indices = new HashSet<TableInfo.Index>(0);
        _info = new TableInfo(StringDecoder.decoder.decode(""), _columns, _foreignKeys, _indices);
        _existing = TableInfo.read(_db, StringDecoder.decoder.decode(""));
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decoder.decode("") + _info + StringDecoder.decoder.decode("") + _existing);
        }
        // Fifth and widest table, with sixteen columns, and the map capacity is sized to match.
        // Unlike the others, its key column is the last one, added at 235.
        _columns = new HashMap<String, TableInfo.Column>(16);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        // The only column across all seven tables whose NOT NULL flag is false. An existing file
        // that declares it NOT NULL fails validation.
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        _indices = new HashSet<TableInfo.Index>(0);
        _info = new TableInfo(StringDecoder.decoder.decode(""), _columns, _foreignKeys, _indices);
        _existing = TableInfo.read(_db, StringDecoder.decoder.decode(""));
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decoder.decode("") + _info + StringDecoder.decoder.decode("") + _existing);
        }
        // Sixth table, six NOT NULL columns, keyed on the first.
        _columns = new HashMap<String, TableInfo.Column>(6);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        _indices = new HashSet<TableInfo.Index>(0);
        _info = new TableInfo(StringDecoder.decoder.decode(""), _columns, _foreignKeys, _indices);
        _existing = TableInfo.read(_db, StringDecoder.decoder.decode(""));
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decoder.decode("") + _info + StringDecoder.decoder.decode("") + _existing);
        }
        // Seventh table, just a key column plus one NOT NULL value column.
        _columns = new HashMap<String, TableInfo.Column>(2);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _column = new TableInfo.Column(StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columns.put(StringDecoder.decoder.decode(""), _column);
        _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        _indices = new HashSet<TableInfo.Index>(0);
        _info = new TableInfo(StringDecoder.decoder.decode(""), _columns, _foreignKeys, _indices);
        _existing = TableInfo.read(_db, StringDecoder.decoder.decode(""));
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decoder.decode("") + _info + StringDecoder.decoder.decode("") + _existing);
        }
        // Reached only after all seven tables matched; a null message means no error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decoder.decode(""), StringDecoder.decoder.decode(""));
    // Hands Room's context and file name to SQLite with the callback above. With SQLite open
    // helpers, a null name gives an in-memory database, so configuration.name decides between file
    // and memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete helper; this method only wires the
    // callback into it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker has no FTS shadow tables and no views to map back to
    // base tables. It watches only the seven decoded table names passed after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decoder.decode(""),StringDecoder.decoder.decode(""),StringDecoder.decoder.decode(""),StringDecoder.decoder.decode(""),StringDecoder.decoder.decode(""),StringDecoder.decoder.decode(""),StringDecoder.decoder.decode(""));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the work below blocks on disk I/O.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // All seven statements run in one transaction. If any fails, setTransactionSuccessful is
      // skipped, and endTransaction rolls back every earlier statement.
      beginTransaction();
      _db.execSQL(StringDecoder.decoder.decode(""));
      _db.execSQL(StringDecoder.decoder.decode(""));
      _db.execSQL(StringDecoder.decoder.decode(""));
      _db.execSQL(StringDecoder.decoder.decode(""));
      _db.execSQL(StringDecoder.decoder.decode(""));
      _db.execSQL(StringDecoder.decoder.decode(""));
      _db.execSQL(StringDecoder.decoder.decode(""));
      setTransactionSuccessful();
    } finally {
      // The finally block runs on success and on failure. It ends the transaction first, then runs
      // a decoded query and closes its cursor straight away without reading it.
      endTransaction();
      _db.query(StringDecoder.decoder.decode("")).close();
      // The last statement runs only when no transaction is still open on this connection. For
      // example, if clearAllTables is called inside a caller's outer transaction, endTransaction
      // closes only the inner one, inTransaction stays true, and the statement is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decoder.decode(""));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists all six DAO interfaces, each with an empty list, telling Room that none of them needs
    // a type converter to be supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReminderDao.class, Collections.emptyList());
    _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(PressureDao.class, Collections.emptyList());
    _typeConvertersMap.put(ReadingDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the returned set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist for this version-1 schema, so the list is empty whatever map Room
    // passes in.
    return Arrays.asList();
  }

  @Override
  public SettingsDao settingsDao() {
    // Double-checked locking. The fast path returns a published instance without locking.
    // Otherwise the field is checked again inside synchronized(this), so two threads that both saw
    // null still build only one SettingsDaoImpl. All six accessors share this lock.
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    // Same pattern as settingsDao. The shared monitor means building one DAO briefly blocks
    // callers that are building any other DAO.
    if (reminderDao != null) {
      return reminderDao;
    } else {
      synchronized(this) {
        if(reminderDao == null) {
          reminderDao = new ReminderDaoImpl(this);
        }
        return reminderDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    // Same lazy, once-only creation. The new ProfileDaoImpl receives this database, so it works
    // through the helper built in createOpenHelper.
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ProfileDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  @Override
  public ReadingDao readingDao() {
    // Same pattern. The read inside the lock sees any instance another thread stored while this
    // one waited.
    if (readingDao != null) {
      return readingDao;
    } else {
      synchronized(this) {
        if(readingDao == null) {
          readingDao = new ReadingDaoImpl(this);
        }
        return readingDao;
      }
    }
  }

  @Override
  public PressureDao pressureDao() {
    // Same pattern for PressureDaoImpl. The returned object is the cached field, never a fresh
    // copy per call.
    if (pressureDao != null) {
      return pressureDao;
    } else {
      synchronized(this) {
        if(pressureDao == null) {
          pressureDao = new PressureDaoImpl(this);
        }
        return pressureDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    // Same pattern. Once sessionDao is non-null, later calls never take the lock.
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new SessionDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }
}
