/*
 * Runs a query supplied by the caller against the repository's health database on each call, and
 * the kind set at construction decides how the result is read. The RoomSQLiteQuery stays owned by
 * this callable across calls: call closes only the cursor, and the query goes back to Room's pool
 * in finalize, so the same callable can rerun on each LiveData refresh.
 */
package ad.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.AlarmTime;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.strings.StringDecoder;

/** Runs one of the repository's queries; {@code kind} selects how the result is read. */
public final class RoomQueryCallable implements Callable {
    public final int kind;
    public final RecordRepository repository;
    public final RoomSQLiteQuery query;

    public RoomQueryCallable(RecordRepository recordRepository, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.repository = recordRepository;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // No transaction and no cancellation signal are used. The repository must have
                // been built with the database constructor so that its database field casts to
                // HealthDatabase_Impl.
                Cursor query = DBUtil.query((HealthDatabase_Impl) this.repository.database, this.query, false, null);
                try {
                    // Column indices are looked up by name on every call, before any row is read,
                    // so a missing column throws immediately.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Columns four to six become booleans, non-zero meaning true, as in the
                        // repository's blocking queries.
                        arrayList.add(new AlarmTime(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, query.getInt(columnIndexOrThrow5) != 0, query.getInt(columnIndexOrThrow6) != 0, query.getInt(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query is kept for the next call.
                    query.close();
                }
            default:
                Cursor query2 = DBUtil.query((HealthDatabase_Impl) this.repository.database, this.query, false, null);
                try {
                    // Returns the first column of the first row as an Integer, or null when there
                    // are no rows or that value is SQL NULL. A stored 7 gives 7, and an empty
                    // result gives null.
                    return query2.moveToFirst() && !query2.isNull(0) ? Integer.valueOf(query2.getInt(0)) : null;
                } finally {
                    query2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the pooled query the same way; the kind does not change cleanup.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
