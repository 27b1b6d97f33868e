/*
 * Serves measurement readings from a Room database and, in a separate role, throttles repeated
 * calls per string key. An instance built from a HealthDatabase_Impl uses the database field and
 * three adapters, also exposed through public aliases, to run queries for all readings, a time
 * range, a filter, a result code, a session and counts, each turning cursor rows into Measurement
 * objects and freeing the cursor and statement in a finally block. An instance built with no
 * arguments instead holds two concurrent maps, a flag and a limit checker, and getThrottleDelay
 * keeps the last allowed time for each key, returning how many milliseconds a caller must still
 * wait. The throttle interval comes from a bidding rule read through the session's settings,
 * defaulting to one second.
 */
package ad.data;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import app.ads4.AdLimitChecker;
import app.binding.CheckedItem;
import app.database.SmartAdDao;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.entity.Measurement;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.session.SessionHolder;
import app.strings.StringDecoder;

// The fields are shared: the no-argument constructor stores the throttle state,
// the DAO constructor stores the database and its adapters.
public final class MeasurementDao {
    /**
     * Either the database or, for the throttle role, a map from key to an Integer counter read by
     * isThrottled.
     */
    public final Object database;
    public final Object lastCallTimes;  // 키별 마지막 호출 시간 저장
    /**
     * An AtomicBoolean starting true in the throttle role, or the adapter later aliased as
     * deleteAdapter.
     */
    public final Object flagState;
    /**
     * An AdLimitChecker in the throttle role, or the adapter later aliased as deletionAdapter.
     */
    public final Object sampleHelper;
    // The database and the adapters under the names the view models use (set by the database's constructor).
    public androidx.room.RoomDatabase db;
    /**
     * Typed aliases of lastCallTimes, flagState and sampleHelper; only the database constructor
     * sets them, so they stay null on a throttle instance.
     */
    public MultiEntityInsertAdapter insertAdapter;
    public MultiEntityDeleteUpdateAdapter deleteAdapter;
    public MultiEntityDeleteUpdateAdapter deletionAdapter;

    /**
     * Builds the throttle role only; the database methods cast database to a RoomDatabase and so
     * need the other constructor.
     */
    public MeasurementDao() {
        this.database = new ConcurrentHashMap<>();
        this.lastCallTimes = new ConcurrentHashMap<>();
        this.flagState = new AtomicBoolean(true);
        this.sampleHelper = new AdLimitChecker();
    }

    public java.util.ArrayList getRecordsInRange(final long startTime, final long endTime) {
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(2, "", "");
        int _argIndex = 1;
        // Bound in placeholder order: the start time fills the first placeholder and the end time
        // the second.
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            // Each column index is looked up by name, so the query may list its columns in any
            // order, but a missing name throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfReactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // One Measurement per row, in the order the cursor returns them.
            final java.util.ArrayList<Measurement> _result = new java.util.ArrayList<Measurement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final float _tmpReactionTime = _cursor.getFloat(_cursorIndexOfReactionTime);
                final int _tmpResultCode = _cursor.getInt(_cursorIndexOfResultCode);
                final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final Measurement _item = new Measurement(_tmpId, _tmpReactionTime, _tmpResultCode, _tmpTimestamp, _tmpSessionId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns 0 and records the current time when the call is allowed, otherwise returns the
     * remaining wait in milliseconds; synchronized so that reading and writing a key's time happen
     * as one step per instance.
     */
    public synchronized long getThrottleDelay(String key) {
        Long lastCallTime = (Long) ((ConcurrentHashMap) lastCallTimes).get(key);
        // A key never seen reads as 0, which the next check treats as a first call.
        long lastTime = lastCallTime != null ? lastCallTime : 0L;

        if (lastTime == 0L) {
            // 최초 호출인 경우: 즉시 허용하고 시간 기록
            ((ConcurrentHashMap) lastCallTimes).put(key, System.currentTimeMillis());
            return 0L;
        }

        // The settings DAO may be absent, in which case no CheckedItem is made and the interval
        // falls back below.
        CheckedItem instance = Optional.ofNullable(((SessionHolder) SessionHolder.instance.getValue()).settingsDao).map(d -> new CheckedItem(d, 26)).orElse(null);

        // Uses the bidding rule's major value as the interval in seconds; a missing DAO or rule
        // gives 1.
        int second = Optional.ofNullable(instance)
                .flatMap(s -> Optional.ofNullable(((SmartAdDao) s.dao).getBiddingRule()))
                .map(t -> t.major)
                .orElse(1);

        // The multiplication is done in long, so a large seconds value does not overflow int.
        long intervalMillis = second * 1000L;

        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastTime;

        // With the default interval of 1000 ms, a last time of 10,000 and a current time of 11,200
        // give an elapsed 1,200, so the call is allowed and the time is reset.
        if (elapsedTime >= intervalMillis) {
            ((ConcurrentHashMap) lastCallTimes).put(key, System.currentTimeMillis());
            return 0L; //즉시 허용
        }

        // With last time 10,000, current time 10,400 and interval 1000, the wait is 600, and the
        // stored time becomes 11,000, the end of that wait; a later call before 11,000 sees a
        // negative elapsed time and the wait is measured from that future stamp.
        long cooldownTime = Math.abs(elapsedTime - intervalMillis);

        ((ConcurrentHashMap) lastCallTimes).put(key, System.currentTimeMillis() + cooldownTime);

        return cooldownTime;
    }

    /**
     * Same row mapping as getRecordsInRange, with the session id bound as a third placeholder.
     */
    public java.util.ArrayList getRecordsByFilter(final long startTime, final long endTime, final long sessionId) {
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(3, "", "");
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, sessionId);
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfReactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final java.util.ArrayList<Measurement> _result = new java.util.ArrayList<Measurement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final float _tmpReactionTime = _cursor.getFloat(_cursorIndexOfReactionTime);
                final int _tmpResultCode = _cursor.getInt(_cursorIndexOfResultCode);
                final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final Measurement _item = new Measurement(_tmpId, _tmpReactionTime, _tmpResultCode, _tmpTimestamp, _tmpSessionId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads columns by fixed position 0 to 4, so the query must return id, reaction time, result
     * code, timestamp and session id in that order.
     */
    public java.util.ArrayList getAllRecords() {
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(0, "", "");
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            final java.util.ArrayList<Measurement> _result = new java.util.ArrayList<Measurement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(0);
                final float _tmpReactionTime = _cursor.getFloat(1);
                final int _tmpResultCode = _cursor.getInt(2);
                final long _tmpTimestamp = _cursor.getLong(3);
                final long _tmpSessionId = _cursor.getLong(4);
                final Measurement _item = new Measurement(_tmpId, _tmpReactionTime, _tmpResultCode, _tmpTimestamp, _tmpSessionId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** The latest {@code count} readings, newest first. */
    public java.util.ArrayList getRecent(int count) {
        // Loads every reading and sorts in memory, so the cost grows with the table, not with
        // count.
        java.util.ArrayList<Measurement> all = getAllRecords();
        // Comparing b to a orders by startTime descending, newest first.
        all.sort((a, b) -> Long.compare(b.startTime, a.startTime));
        // For 10 readings and a count of 3, a new list of the first three is returned; a count of
        // 10 or more returns the whole sorted list itself, and a negative count makes subList
        // throw.
        return all.size() > count ? new java.util.ArrayList<>(all.subList(0, count)) : all;
    }

    /**
     * The int code is widened to long for binding.
     */
    public java.util.ArrayList getRecordsByCode(final int code) {
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "");
        int _argIndex = 1;
        _statement.bindLong(_argIndex, code);
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfReactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final java.util.ArrayList<Measurement> _result = new java.util.ArrayList<Measurement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final float _tmpReactionTime = _cursor.getFloat(_cursorIndexOfReactionTime);
                final int _tmpResultCode = _cursor.getInt(_cursorIndexOfResultCode);
                final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final Measurement _item = new Measurement(_tmpId, _tmpReactionTime, _tmpResultCode, _tmpTimestamp, _tmpSessionId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the first column of the first row as an int, giving 0 when the query returns no row.
     */
    public int getCountById(final long id) {
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "");
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * True only when the key maps to a positive Integer; a missing key or a counter of 0 or less
     * gives false.
     */
    public synchronized boolean isThrottled(String key) {
        return Optional.ofNullable((Integer) ((ConcurrentHashMap) database).get(key))
                .filter(counter -> counter > 0)
                .isPresent();
    }

    /**
     * Binds the session id as the only placeholder and maps each row by column name.
     */
    public java.util.ArrayList getRecordsBySession(final long sessionId) {
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "");
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfReactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final java.util.ArrayList<Measurement> _result = new java.util.ArrayList<Measurement>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final float _tmpReactionTime = _cursor.getFloat(_cursorIndexOfReactionTime);
                final int _tmpResultCode = _cursor.getInt(_cursorIndexOfResultCode);
                final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final Measurement _item = new Measurement(_tmpId, _tmpReactionTime, _tmpResultCode, _tmpTimestamp, _tmpSessionId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Delegates to getTotalCount with no change to its result.
     */
    public int count() {
        return getTotalCount();
    }

    public int getTotalCount() {
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(0, "", "");
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Reads the count from the first column; an empty result gives 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The adapters are stored both in the Object fields and in the typed aliases, so both names
     * refer to the same three adapter objects.
     */
    public MeasurementDao(HealthDatabase_Impl database) {
        this.database = database;
        this.lastCallTimes = new MultiEntityInsertAdapter(database, 16);
        this.flagState = new MultiEntityDeleteUpdateAdapter(database, 15);
        this.sampleHelper = new MultiEntityDeleteUpdateAdapter(database, 16);
        this.db = database;
        this.insertAdapter = (MultiEntityInsertAdapter) this.lastCallTimes;
        this.deleteAdapter = (MultiEntityDeleteUpdateAdapter) this.flagState;
        this.deletionAdapter = (MultiEntityDeleteUpdateAdapter) this.sampleHelper;
    }
}
