/*
 * Tells Room's open helper how to build, tear down, check and open the health database at schema
 * version 11. RoomOpenHelper drives these hooks: createAllTables and then onCreate for a new file,
 * onPreMigrate and onPostMigrate around an upgrade, dropAllTables for a destructive rebuild,
 * onValidateSchema to compare the file against fourteen expected table layouts, and onOpen once
 * the connection is ready. The only shared state is the HealthDatabase_Impl reference. Each hook
 * reads the callback lists it notifies from that reference, and onOpen installs the opened
 * connection into it. Table names, column names, types and defaults used in validation come from
 * StringDecoder.decode each time the method runs.
 */
package app.db.migrations;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.strings.StringDecoder;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import app.util.MiscHelpers;

/**
 * Final subclass of RoomOpenHelper.Delegate bound to a single HealthDatabase_Impl. It keeps no
 * mutable state of its own, so each hook works only from its database argument, that reference and
 * the strings it decodes or passes on.
 */
public final class HealthSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * The Room instance whose create, open and destructive-migration callback lists this delegate
     * notifies, and into which onOpen installs the connection. It is assigned once in the
     * constructor and never reassigned in this class.
     */
    public final HealthDatabase_Impl healthDatabase;

    public HealthSchemaDelegate(HealthDatabase_Impl healthDatabase) {
        // The base Delegate stores 11 as its version. RoomOpenHelper hands that number to SQLite's
        // open helper, which compares it with the version stored in the file to choose between
        // creating, upgrading or plainly opening the database.
        super(11);
        this.healthDatabase = healthDatabase;
    }

    /**
     * Removes the schema for a destructive rebuild and then tells each registered
     * destructive-migration callback. The SQL runs first, so callbacks see the database after the
     * drop. An exception from any SQL step propagates and no callback runs.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each MiscHelpers.execSqlStatements call receives the connection plus four string
        // arguments. The three calls run in sequence on the same connection, and a failure in one
        // leaves the later calls, the execSQL steps and the callbacks unrun.
        MiscHelpers.execSqlStatements("", supportSQLiteDatabase, "", "", "");
        MiscHelpers.execSqlStatements("", supportSQLiteDatabase, "", "", "");
        MiscHelpers.execSqlStatements("", supportSQLiteDatabase, "", "", "");
        // Two more statements are produced by StringDecoder.decode and run directly with execSQL,
        // after the three helper calls and before any callback.
        supportSQLiteDatabase.execSQL(StringDecoder.decode(""));
        supportSQLiteDatabase.execSQL(StringDecoder.decode(""));
        // The callback list is fetched through a static accessor on HealthDatabase_Impl each time
        // this method runs, rather than being cached in this delegate.
        List list = HealthDatabase_Impl.getDestructiveMigrationCallbacks(this.healthDatabase);
        // A null list means no callbacks were registered, so the loop is skipped; an empty list
        // iterates zero times with the same effect. Each element is cast to RoomDatabase.Callback,
        // so an element of any other type would throw ClassCastException and stop the remaining
        // notifications.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * RoomOpenHelper calls this after createAllTables, so the tables already exist. It creates
     * nothing itself and only notifies each create callback in list order with the same
     * connection.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Uses the same null guard as dropAllTables: with no registered create callbacks nothing
        // runs.
        List list = HealthDatabase_Impl.getCreateCallbacks(this.healthDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The same instance is used for all three steps below: installing the connection, starting
        // invalidation tracking and reading the open callbacks.
        HealthDatabase_Impl healthDatabase_Impl = this.healthDatabase;
        // setDatabase comes first so that the invalidation tracker and the open callbacks, which
        // can reach the connection through the Room instance, already find this connection in
        // place.
        HealthDatabase_Impl.setDatabase(healthDatabase_Impl, supportSQLiteDatabase);
        // Prepares Room's invalidation tracker on this connection before any open callback runs,
        // so change tracking is in place for whatever those callbacks do.
        healthDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        // Open callbacks are notified last, in list order, and a null list is skipped.
        List list = HealthDatabase_Impl.getOpenCallbacks(healthDatabase_Impl);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs before the migration steps of an upgrade.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops the FTS content-sync triggers that Room creates, before any migration step touches
        // the tables. onPostMigrate below adds none back.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Builds the expected TableInfo for each of fourteen tables in turn, reads the actual layout
     * with TableInfo.read and compares the two with equals. The first mismatch returns an invalid
     * result that shows both layouts, so tables later in the sequence are never checked. Only when
     * all fourteen match does it return a valid result.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Column map for the first table, keyed by decoded column name. The capacity 7 equals the
        // number of puts below, and every later map follows the same rule (5, 5, 8, 64, 3, 5, 5,
        // 6, 31, 6, 3, 4, 9). If two decoded keys were equal, the later put would replace the
        // earlier one and the expected table would have one column fewer.
        HashMap hashMap = new HashMap(7);
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // and origin. Here notNull is true and position 1 makes this the first primary-key column.
        // Every other column in the map has position 0, so it is the only one. A null default sets
        // no expectation for a declared default, and the final 1 marks the column as defined by an
        // entity.
        hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        // Position 0 keeps this and the remaining columns out of the primary key while still
        // requiring NOT NULL.
        hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        // The two empty HashSets are the expected foreign keys and indices. Every one of the
        // fourteen tables is built the same way, with neither.
        TableInfo tableInfo = new TableInfo(StringDecoder.decode(""), hashMap, new HashSet(0), new HashSet(0));
        // Reads the live layout of the table with the decoded name from SQLite's table metadata on
        // this connection.
        TableInfo read = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        // TableInfo.equals compares the table name, the columns (type affinity, nullability and
        // primary-key position) and the foreign keys. For example, if the file stores the first
        // table's primary key as nullable, the read column has notNull false against the expected
        // true. equals then returns false and the method returns before the second table is read.
        if (!tableInfo.equals(read)) {
            // The message joins a decoded prefix, the expected layout's toString, a decoded
            // separator and the found layout's toString. RoomOpenHelper turns a false result into
            // an exception carrying this text.
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo + StringDecoder.decode("") + read);
        }
        // Second table: five NOT NULL columns, the first of them the primary key, none with a
        // default. It is checked only after the first table matched.
        HashMap hashMap2 = new HashMap(5);
        hashMap2.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap2.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap2.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap2.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap2.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo(StringDecoder.decode(""), hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo2 + StringDecoder.decode("") + read2);
        }
        HashMap hashMap3 = new HashMap(5);
        // Third table: the same five-column NOT NULL shape as the second, checked against a
        // differently decoded table name.
        hashMap3.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap3.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap3.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap3.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap3.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo(StringDecoder.decode(""), hashMap3, new HashSet(0), new HashSet(0));
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo3 + StringDecoder.decode("") + read3);
        }
        // Fourth table: eight NOT NULL columns, of which the last two also carry decoded default
        // values.
        HashMap hashMap4 = new HashMap(8);
        hashMap4.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap4.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap4.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap4.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap4.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap4.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        // Because this expected default is non-null, the default declared in the file must match
        // it for equals to hold. Columns with a null expected default accept whatever default the
        // file declares.
        hashMap4.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), 1));
        hashMap4.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), 1));
        TableInfo tableInfo4 = new TableInfo(StringDecoder.decode(""), hashMap4, new HashSet(0), new HashSet(0));
        TableInfo read4 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo4 + StringDecoder.decode("") + read4);
        }
        // Fifth and widest table: 64 columns. The first is the NOT NULL primary key, the second is
        // NOT NULL with a decoded default, the next three are NOT NULL, and the remaining 59 are
        // nullable.
        HashMap hashMap5 = new HashMap(64);
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        // Only column of this table with an expected default, so a change to its DEFAULT clause in
        // the file fails validation.
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        // From here to the end of this map notNull is false, so these columns must be nullable in
        // the file. A NOT NULL constraint on any of them makes the comparison fail.
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap5.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo(StringDecoder.decode(""), hashMap5, new HashSet(0), new HashSet(0));
        TableInfo read5 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        // A mismatch in any of the 64 columns is reported here. Because the whole layout is
        // printed, the message for this table is far longer than the others.
        if (!tableInfo5.equals(read5)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo5 + StringDecoder.decode("") + read5);
        }
        // Sixth table: three NOT NULL columns, the first as primary key.
        HashMap hashMap6 = new HashMap(3);
        hashMap6.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap6.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap6.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo6 = new TableInfo(StringDecoder.decode(""), hashMap6, new HashSet(0), new HashSet(0));
        TableInfo read6 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo6.equals(read6)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo6 + StringDecoder.decode("") + read6);
        }
        // The seventh and eighth tables share one shape: five NOT NULL columns, the first as
        // primary key, with no defaults.
        HashMap hashMap7 = new HashMap(5);
        hashMap7.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap7.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap7.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap7.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap7.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo7 = new TableInfo(StringDecoder.decode(""), hashMap7, new HashSet(0), new HashSet(0));
        TableInfo read7 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo7.equals(read7)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo7 + StringDecoder.decode("") + read7);
        }
        HashMap hashMap8 = new HashMap(5);
        // Eighth table, built like the seventh but read under its own decoded name.
        hashMap8.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap8.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap8.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap8.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap8.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo8 = new TableInfo(StringDecoder.decode(""), hashMap8, new HashSet(0), new HashSet(0));
        TableInfo read8 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo8.equals(read8)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo8 + StringDecoder.decode("") + read8);
        }
        // Ninth table: six NOT NULL columns, and only the last declares a default.
        HashMap hashMap9 = new HashMap(6);
        hashMap9.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap9.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap9.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap9.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap9.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap9.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), 1));
        TableInfo tableInfo9 = new TableInfo(StringDecoder.decode(""), hashMap9, new HashSet(0), new HashSet(0));
        TableInfo read9 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo9.equals(read9)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo9 + StringDecoder.decode("") + read9);
        }
        // Tenth table: 31 columns, a NOT NULL primary key followed by 30 nullable ones.
        HashMap hashMap10 = new HashMap(31);
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        // A nullable expected column still fails against a NOT NULL column in the file, because
        // nullability is compared on both sides.
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        hashMap10.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1));
        TableInfo tableInfo10 = new TableInfo(StringDecoder.decode(""), hashMap10, new HashSet(0), new HashSet(0));
        TableInfo read10 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo10.equals(read10)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo10 + StringDecoder.decode("") + read10);
        }
        // Eleventh table: six NOT NULL columns, the first as primary key, none with a default.
        HashMap hashMap11 = new HashMap(6);
        hashMap11.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap11.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap11.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap11.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap11.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap11.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo11 = new TableInfo(StringDecoder.decode(""), hashMap11, new HashSet(0), new HashSet(0));
        TableInfo read11 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo11.equals(read11)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo11 + StringDecoder.decode("") + read11);
        }
        // The twelfth and thirteenth tables are small, with three and four NOT NULL columns, each
        // led by its primary key.
        HashMap hashMap12 = new HashMap(3);
        hashMap12.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap12.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap12.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo12 = new TableInfo(StringDecoder.decode(""), hashMap12, new HashSet(0), new HashSet(0));
        TableInfo read12 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo12.equals(read12)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo12 + StringDecoder.decode("") + read12);
        }
        HashMap hashMap13 = new HashMap(4);
        hashMap13.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap13.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap13.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap13.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo13 = new TableInfo(StringDecoder.decode(""), hashMap13, new HashSet(0), new HashSet(0));
        TableInfo read13 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo13.equals(read13)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo13 + StringDecoder.decode("") + read13);
        }
        // Fourteenth and last table checked: nine NOT NULL columns, the first as primary key.
        HashMap hashMap14 = new HashMap(9);
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1));
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        hashMap14.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1));
        TableInfo tableInfo14 = new TableInfo(StringDecoder.decode(""), hashMap14, new HashSet(0), new HashSet(0));
        TableInfo read14 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(""));
        if (!tableInfo14.equals(read14)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + tableInfo14 + StringDecoder.decode("") + read14);
        }
        // Reached only after all fourteen comparisons succeed. A valid result carries a null
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Creates the schema on a new file by passing the connection to MiscHelpers.execSqlStatements
     * four times, each with four string arguments. RoomOpenHelper calls it before onCreate, and
     * what it produces has to match the fourteen layouts onValidateSchema expects.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The calls run in order on one connection, and an exception from one leaves the later
        // calls unrun.
        MiscHelpers.execSqlStatements("", supportSQLiteDatabase, "", "", "");
        MiscHelpers.execSqlStatements("", supportSQLiteDatabase, "", "", "");
        MiscHelpers.execSqlStatements("", supportSQLiteDatabase, "", "", "");
        MiscHelpers.execSqlStatements("", supportSQLiteDatabase, "", "", "");
    }

    /**
     * Runs after the migration steps and does nothing, so none of the FTS triggers dropped in
     * onPreMigrate are restored here.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }
}
