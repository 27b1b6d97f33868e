/*
 * Reads health readings from the Room database as a list of entities, a float summary and a row
 * count, each through a query acquired, bound, run and released in turn. Several thin methods
 * delegate to these three queries, and alias fields expose the same adapters under other names. A
 * second constructor fills the same four fields with value holders and lists instead. The query
 * methods then throw ClassCastException.
 */
package ad.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.animation.value.ValueHolder;
import app.animation.value.ValueList;
import app.entity.MeasurementEntity;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import java.util.ArrayList;
import app.strings.StringDecoder;

public final class HealthStatsDao {

    /**
     * Holds the HealthDatabase_Impl or, from the second constructor, the graph ValueHolder.
     */
    public final Object database;
    public final Object sumStatement;
    public final Object averageStatement;
    public final Object countStatement;
    // The database and the adapters under the names the view models use (set by the database's constructor).
    public androidx.room.RoomDatabase db;
    /**
     * The alias fields are set only by the database constructor and stay null after the
     * value-holder constructor.
     */
    public app.database.MultiEntityInsertAdapter insertAdapter;
    public app.database.MultiEntityDeleteUpdateAdapter deleteAdapter;
    public app.database.MultiEntityDeleteUpdateAdapter deleteUpdateAdapter;
    public app.database.MultiEntityDeleteUpdateAdapter updateAdapter;
    public app.database.MultiEntityDeleteUpdateAdapter entityAdapter;


    /**
     * Binds the argument as the query's only parameter and maps each row by column name into a
     * MeasurementEntity. The list is empty when no row matches.
     */
    public final ArrayList getEntries(int type) {
        HealthDatabase_Impl database = (HealthDatabase_Impl) this.database;
        RoomSQLiteQuery sqlQuery = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "");
        sqlQuery.bindLong(1, type);
        database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, sqlQuery, false, null);
        try {
            int firstLongIndex = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int secondLongIndex = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int firstIntIndex = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int secondIntIndex = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int thirdIntIndex = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int fourthIntIndex = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int stringIndex = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            // Presizing to the row count avoids growth while copying rows.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new MeasurementEntity(query.getLong(firstLongIndex), query.getLong(secondLongIndex), query.getInt(firstIntIndex), query.getInt(secondIntIndex), query.getInt(thirdIntIndex), query.getInt(fourthIntIndex), query.getString(stringIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }

    /** The summary's first value over all readings (see {@link #getAverage}). */
    public final float queryFirstValue() {
        return getAverage();
    }

    /**
     * Returns the first column of the first row as a float. An empty result gives 0.0f.
     */
    public final float getAverage() {
        HealthDatabase_Impl database = (HealthDatabase_Impl) this.database;
        RoomSQLiteQuery sqlQuery = com.torvolia.basead.m.n.SharedHelpers.query(0, "", "");
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getFloat(0) : 0.0f;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /** The number of readings, for the history pager (see {@link #getCount}). */
    public final int countOrders() {
        return getCount();
    }

    /**
     * Delegates to getCount, as count does.
     */
    public final int countRecords() {
        return getCount();
    }

    public final int count() {
        return getCount();
    }

    /** The latest readings (see {@link #getEntries}). */
    public final ArrayList getRecent(int count) {
        return getEntries(count);
    }

    /**
     * Returns the first column of the first row as an int. An empty result gives 0.
     */
    public final int getCount() {
        HealthDatabase_Impl database = (HealthDatabase_Impl) this.database;
        RoomSQLiteQuery sqlQuery = com.torvolia.basead.m.n.SharedHelpers.query(0, "", "");
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * Builds one insert and two delete/update adapters, then publishes them under the alias names
     * as well.
     */
    public HealthStatsDao(HealthDatabase_Impl database) {
        this.database = database;
        this.sumStatement = new app.database.MultiEntityInsertAdapter(database, 14);
        this.averageStatement = new app.database.MultiEntityDeleteUpdateAdapter(database, 12);
        this.countStatement = new app.database.MultiEntityDeleteUpdateAdapter(database, 13);
        this.db = database;
        this.insertAdapter = (app.database.MultiEntityInsertAdapter) this.sumStatement;
        this.deleteAdapter = (app.database.MultiEntityDeleteUpdateAdapter) this.averageStatement;
        this.updateAdapter = (app.database.MultiEntityDeleteUpdateAdapter) this.countStatement;
        // entityAdapter and updateAdapter share one object, and deleteUpdateAdapter and
        // deleteAdapter share another, so a change through either name affects the same adapter.
        this.entityAdapter = this.updateAdapter;
        this.deleteUpdateAdapter = this.deleteAdapter;
    }

    /**
     * Stores the holders and lists in the four fields. The query methods' casts to
     * HealthDatabase_Impl fail for such an instance.
     */
    public HealthStatsDao(ValueHolder graphHolder, ValueHolder appHolder, ValueList waterList, ValueList sleepList) {
        this.database = graphHolder;
        this.sumStatement = appHolder;
        this.averageStatement = waterList;
        this.countStatement = sleepList;
    }

}
