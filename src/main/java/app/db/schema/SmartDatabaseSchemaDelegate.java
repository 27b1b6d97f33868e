/*
 * Checks and maintains the on-disk layout of a Room database at schema version 1, working for the
 * SmartDatabase_Impl instance that creates it. Room's open helper drives every method:
 * createAllTables builds the tables for a new file and onCreate follows it; dropAllTables removes
 * them during a destructive migration; onPreMigrate, onValidateSchema and onPostMigrate surround
 * migrations; onOpen runs once the connection is ready. The shared state is the SmartDatabase_Impl
 * instance, which supplies the callback lists notified by onCreate, onOpen and dropAllTables.
 * Validation builds thirteen expected TableInfo descriptions by hand and compares each with
 * TableInfo.read on the live database, stopping at the first mismatch.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.MiscHelpers;
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Room's open helper never sees table definitions directly; it calls this delegate, so every
 * statement, expected column and callback notification for this database goes through here.
 */
public final class SmartDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * Set once in the constructor and never replaced. onCreate, onOpen and dropAllTables use it to
     * reach the registered callbacks, and onOpen also uses it to start the invalidation tracker.
     */
    public final SmartDatabase_Impl smartDatabase;

    public SmartDatabaseSchemaDelegate(SmartDatabase_Impl smartDatabase) {
        // Declares this layout to the delegate base class as schema version 1.
        super(1);
        this.smartDatabase = smartDatabase;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        // This is the first of three helper calls, each given the open database as its second
        // argument alongside four strings; they run in order before the direct statements below.
        MiscHelpers.execSqlStatements(
                "", database,
                "",
                "",
                "");

        MiscHelpers.execSqlStatements(
                "", database,
                "",
                "",
                "");

        MiscHelpers.execSqlStatements(
                "", database,
                "",
                "",
                "");

        // These three statements run directly on the database after the helper calls, one after
        // another. A failing statement throws out of execSQL, so the ones after it are not run.
        database.execSQL(StringDecoder.decode(""));
        database.execSQL(StringDecoder.decode(""));
        database.execSQL(StringDecoder.decode(""));
    }

    /**
     * Room calls this when it has to discard the existing data, such as a destructive fallback
     * migration. It drops the tables and then tells every callback about it.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        // These three helper calls and the single execSQL below mirror the creation steps. All of
        // them finish before any callback is notified.
        MiscHelpers.execSqlStatements(
                "", database,
                "",
                "",
                "");
        MiscHelpers.execSqlStatements(
                "", database,
                "",
                "",
                "");
        MiscHelpers.execSqlStatements(
                "", database,
                "",
                "",
                "");
        database.execSQL(StringDecoder.decode(""));

        // The list comes from the database object. When no callbacks were registered it can be
        // null, and then the notification loop is skipped entirely.
        final List callbacks = SmartDatabase_Impl.getCallbackList(this.smartDatabase);
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                // The list is a raw type, so each element is cast here; an element that is not a
                // RoomDatabase.Callback would throw ClassCastException and stop the notifications.
                RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
                // Callbacks get the same connection that the tables were just dropped on, so they
                // see the emptied schema.
                callback.onDestructiveMigration(database);
            }
        }

    }

    /**
     * Room calls this after createAllTables on a newly created file. It only forwards the event;
     * no tables are created here.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        // A null list means no callbacks were registered, and the method then does nothing.
        List callbacks = SmartDatabase_Impl.getCallbacks(this.smartDatabase);
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();

            while (iterator.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
                // Callbacks run in list order, and each one receives the connection where the
                // tables were just created.
                callback.onCreate(database);
            }
        }

    }

    /**
     * The order matters: the database object gets the connection first, then its invalidation
     * tracker is set up on it, and only after that are callbacks notified. Callbacks therefore run
     * against a fully initialised database object.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        // The opened connection is handed to the database object before anything else uses it.
        SmartDatabase_Impl.setDatabase(this.smartDatabase, database);

        // This is RoomDatabase's hook that prepares change tracking on the connection. It must run
        // before callbacks so any queries they make are tracked.
        this.smartDatabase.internalInitInvalidationTracker(database);
        // As in the other hooks, a null list skips notification.
        List callbacks = SmartDatabase_Impl.getCallbackItems(this.smartDatabase);
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();

            while (iterator.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
                // Each callback's onOpen runs last, after the tracker is ready.
                callback.onOpen(database);
            }
        }

    }

    /**
     * Room calls this before running migrations.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase database) {
        // This is Room's utility for removing its FTS content-sync triggers, so migration
        // statements can change tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(database);
    }

    /**
     * Nothing needs to happen after migrations for this schema, so the method is left empty.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
    }

    /**
     * Room calls this after migrations run, and can also call it when opening. A false result
     * makes Room refuse the database and report the message; a true result lets opening continue.
     * The tables are checked in a fixed order, and the first table that differs ends the check.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // Each table's expected layout is compared with what is actually stored in the database.
        HashMap<String, TableInfo.Column> columns;
        // These three locals are reused for every table below. columns is replaced with a new map
        // at the start of each table so entries never carry over.
        TableInfo.Column column;
        TableInfo expected;
        TableInfo found;

        // First table: 11 columns, and the map's initial capacity of 11 matches the 11 put calls
        // that follow.
        columns = new HashMap<>(11);
        // The arguments are column name, SQL type, not-null flag, primary-key position, default
        // value, and creation source. Position 1 makes this column the first (and here the only)
        // primary-key column; 0 elsewhere means not part of the key.
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        // This is the one column in this table whose not-null flag is false, so the stored column
        // must allow NULL for the comparison to pass.
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        // The expected table declares empty foreign-key and index sets. TableInfo.equals compares
        // these along with the column map, so a stored table with any foreign key fails the check.
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // This reads the real column, key and index information from the open database for the
        // table under the same name.
        found = TableInfo.read(database, StringDecoder.decode(""));
        // Any difference in a column's type, nullability, key position or default makes equals
        // false.
        if (!expected.equals(found)) {
            // The message joins a decoded prefix, the expected description, a decoded separator
            // and the found description, so the failure shows both sides in full.
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Second table and the largest: 29 columns, all not null. The first is primary-key
        // position 1, and the other 28 have position 0.
        columns = new HashMap<>(29);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        // This follows the same build, read and compare pattern. A mismatch here is only reported
        // if the first table already matched.
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Third table: 9 not-null columns, with the first as the sole primary-key column.
        columns = new HashMap<>(9);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Fourth table: 7 not-null columns, keyed on the first one.
        columns = new HashMap<>(7);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Fifth table: 17 columns. Unlike the others, its primary key is the last column, so the
        // order of put calls does not decide the key. A HashMap keeps no order anyway; only the
        // position argument does.
        columns = new HashMap<>(17);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        // This column is the only nullable one in the fifth table.
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        // This is the only column in the whole method with a default value instead of null. The
        // stored column's default must match it for equals to succeed.
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), 1);
        columns.put(StringDecoder.decode(""), column);
        // The primary-key column for this table carries position 1 even though it is added last.
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Sixth table: 12 not-null columns, with the first as primary key, matching the capacity
        // of 12.
        columns = new HashMap<>(12);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Seventh table and the smallest: just 2 columns, a not-null primary key and one other
        // not-null column.
        columns = new HashMap<>(2);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Eighth table: 4 not-null columns keyed on the first.
        columns = new HashMap<>(4);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Ninth table: 3 not-null columns keyed on the first.
        columns = new HashMap<>(3);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Tenth table: 4 not-null columns keyed on the first, with the same shape as the eighth
        // but checked against a different table read.
        columns = new HashMap<>(4);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Eleventh table: 6 not-null columns keyed on the first.
        columns = new HashMap<>(6);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Twelfth table: 3 not-null columns keyed on the first.
        columns = new HashMap<>(3);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // Thirteenth and last table: 7 columns. Only the first two are not null; the key is the
        // first column, and the other five allow NULL.
        columns = new HashMap<>(7);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        // From here to the end of this table, each column has its not-null flag false, so these
        // stored columns must be nullable.
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        column = new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, 1);
        columns.put(StringDecoder.decode(""), column);
        expected = new TableInfo(StringDecoder.decode(""), columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        found = TableInfo.read(database, StringDecoder.decode(""));
        // This is the last comparison. If it passes, every one of the thirteen tables has matched.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + expected + StringDecoder.decode("") + found);
        }

        // This line is reached only when all thirteen tables matched. The message is null because
        // Room reads it only on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
