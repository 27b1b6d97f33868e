/*
 * Runs one pre-built Room query against the health database of its owning AdRecordDao and maps the
 * result according to kind. Kind 0 reads at most one Interval by column name, and kind 1 reads
 * every row into a list of Interval by column position. Every other kind reads a nullable Integer
 * from the first column of the first row. The query is bound before construction and call never
 * releases it, so the same callable can be run repeatedly; finalize releases it.
 */
package ad.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import app.entity.Interval;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EntityQueryCallable implements Callable {
    /**
     * Selects the branch in call; any value other than 0 to 3 falls to the default, which behaves
     * exactly like 2 and 3.
     */
    public final int kind;
    public final AdRecordDao owner;
    public final RoomSQLiteQuery query;

    public EntityQueryCallable(AdRecordDao obj, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.query = query;
    }

    /**
     * No cancellation signal is passed. Each branch closes its cursor in finally, so the cursor is
     * freed even when mapping a row throws.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                HealthDatabase_Impl database = (HealthDatabase_Impl) this.owner.database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Names are resolved once, before any row is read; a missing column throws and
                    // the cursor is still closed.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int firstValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int secondValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int thirdValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    Interval entity = null;
                    // Only the first row is used; a query that returns no rows yields null.
                    if (cursor.moveToFirst()) {
                        Interval interval = new Interval(cursor.getLong(idIndex), cursor.getInt(firstValueIndex), cursor.getInt(secondValueIndex), cursor.getLong(thirdValueIndex));
                        entity = interval;
                    }
                    return entity;
                } finally {
                    cursor.close();
                }
            case 1:
                HealthDatabase_Impl database2 = (HealthDatabase_Impl) this.owner.database;
                query = this.query;
                Cursor cursor2 = DBUtil.query(database2, query, false, null);
                try {
                    // Positional reads require the columns in the order long, int, int, long. The
                    // list is presized to the row count and comes back empty, not null, when
                    // nothing matches.
                    List<Interval> entities2 = new ArrayList<>(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        Interval interval2 = new Interval(cursor2.getLong(0), cursor2.getInt(1), cursor2.getInt(2), cursor2.getLong(3));
                        entities2.add(interval2);
                    }
                    return entities2;
                } finally {
                    cursor2.close();
                }
            case 2:
                HealthDatabase_Impl healthDatabase3 = (HealthDatabase_Impl) this.owner.database;
                query = this.query;
                Cursor cursor3 = DBUtil.query(healthDatabase3, query, false, null);
                try {
                    Integer result = null;
                    if (cursor3.moveToFirst()) {
                        // Checking isNull keeps a SQL NULL apart from 0. No row and a NULL value
                        // both give null, while a stored 0 gives 0.
                        if (!cursor3.isNull(0)) {
                            result = cursor3.getInt(0);
                        }
                    }
                    return result;
                } finally {
                    cursor3.close();
                }
            case 3:
                HealthDatabase_Impl database4 = (HealthDatabase_Impl) this.owner.database;
                query = this.query;
                Cursor cursor4 = DBUtil.query(database4, query, false, null);
                try {
                    Integer result = null;
                    if (cursor4.moveToFirst()) {
                        if (!cursor4.isNull(0)) {
                            result = cursor4.getInt(0);
                        }
                    }
                    return result;
                } finally {
                    cursor4.close();
                }
            default:
                HealthDatabase_Impl database5 = (HealthDatabase_Impl) this.owner.database;
                query = this.query;
                Cursor cursor5 = DBUtil.query(database5, query, false, null);
                try {
                    Integer result = null;
                    if (cursor5.moveToFirst()) {
                        if (!cursor5.isNull(0)) {
                            result = cursor5.getInt(0);
                        }
                    }
                    return result;
                } finally {
                    cursor5.close();
                }
        }
    }

    /**
     * Releases the pooled query when the callable is collected; every kind does the same thing,
     * and this is the only place the query is released.
     */
    @Override
    public final void finalize() {
        switch (kind) {
            case 0:
                query.release();
                break;
            case 1:
                query.release();
                break;
            case 2:
                query.release();
                break;
            case 3:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }
}
