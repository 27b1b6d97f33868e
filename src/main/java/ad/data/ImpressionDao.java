/*
 * Wraps a Room database holding note items: list and single-item queries read rows through a
 * cursor into NoteItem objects, and the delete, update and insert methods each run one adapter
 * call inside its own transaction. The same fields can instead hold an impression configuration
 * built by createImpression, which validates the owner and type combination before calling the
 * four-argument constructor. Only an instance built from a HealthDatabase_Impl has the database
 * and adapters the query and write methods cast their fields to. Every query closes its cursor and
 * releases its statement in a finally block, so a failed read still frees both.
 */
package ad.data;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.entity.NoteItem;
import app.strings.StringDecoder;
import tracking.CreativeType;
import tracking.ImpressionType;
import tracking.Owner;

// The fields are shared: the DAO constructor stores the database and its adapters,
// the configuration constructor stores the owners and types.
public final class ImpressionDao {
    public final Object database;
    public final Object insertionAdapter;
    public final Object deletionAdapter;
    public final Object updateAdapter;

    /**
     * Stores the configuration values into the Object fields: the impression owner in database,
     * the media events owner in insertionAdapter, the impression type in deletionAdapter and the
     * creative type in updateAdapter.
     */
    public ImpressionDao(
            ImpressionType impressionType,
            CreativeType creativeType,
            Owner impressionOwner,
            Owner _mediaEventsOwner) {
        deletionAdapter = impressionType;
        updateAdapter = creativeType;
        database = impressionOwner;
        insertionAdapter = _mediaEventsOwner;
    }

    /**
     * Rejects an owner of NONE, and rejects DEFINED_BY_JAVASCRIPT for either type when the owner
     * is NATIVE; the media event owner is not checked. For example, (DEFINED_BY_JAVASCRIPT, any
     * creative type, NATIVE, any) throws, while the same call with a non-NONE, non-NATIVE owner
     * returns an instance.
     */
    public static ImpressionDao createImpression(
            ImpressionType impressionType,
            CreativeType creativeType,
            Owner impressionOwner,
            Owner _mediaEventOwner) {
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT
                && impressionOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(
                    "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        } else if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT
                && impressionOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(
                    "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        } else {
            return new ImpressionDao(impressionType, creativeType, impressionOwner, _mediaEventOwner);
        }
    }

    public java.util.ArrayList<NoteItem> getAllImpressions() {
        // The statement takes no bound arguments, so it is run as built.
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(0, "", "");
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        // Room throws here if the call runs inside a suspending transaction, so this blocking read
        // must not be made from one.
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            // Sizing the list to the row count avoids regrowth while the loop adds one item per
            // row.
            final java.util.ArrayList<NoteItem> _result = new java.util.ArrayList<NoteItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Columns are read by fixed position 0 to 4, so the query must return id, title,
                // priority, active flag and order index in that order.
                final long _tmpId = _cursor.getLong(0);
                final String _tmpTitle = _cursor.getString(1);
                final int _tmpPriority = _cursor.getInt(2);
                // The active flag is stored as an integer; any non-zero value reads as true.
                final boolean _tmpIsActive = _cursor.getInt(3) != 0;
                final int _tmpOrderIndex = _cursor.getInt(4);
                final NoteItem _item = new NoteItem(_tmpId, _tmpTitle, _tmpPriority, _tmpIsActive, _tmpOrderIndex);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Only the first row of the result is used; an id with no row gives null.
     */
    public NoteItem getImpressionById(final long id) {
        final androidx.room.RoomSQLiteQuery _statement = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "");
        int _argIndex = 1;
        // Index 1 is the first placeholder of the query, which receives the id.
        _statement.bindLong(_argIndex, id);
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            // Unlike getAllImpressions, columns are found by name here; getColumnIndexOrThrow
            // throws IllegalArgumentException if a name is absent from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final NoteItem _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                final int _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                _result = new NoteItem(_tmpId, _tmpTitle, _tmpPriority, _tmpIsActive, _tmpOrderIndex);
            } else {
                // No matching row leaves the result null rather than throwing.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** Deletes the given tags in one transaction. */
    public void removeItems(java.util.List items) {
        // Reached only on an instance built from a database; the cast fails otherwise.
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            ((MultiEntityDeleteUpdateAdapter) this.deletionAdapter).handleMultiple(items);
            // Skipped when the adapter throws, so endTransaction then rolls the work back instead
            // of committing it.
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    /** The tag with this id, or null. */
    public NoteItem getItem(long id) {
        // Delegates to getImpressionById and so shares its null result for a missing id.
        return getImpressionById(id);
    }

    /** Writes back an edited tag. */
    public void update(NoteItem item) {
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            ((MultiEntityDeleteUpdateAdapter) this.updateAdapter).handle(item);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    /** Inserts a new tag. */
    public void addItem(NoteItem item) {
        final RoomDatabase _db = (HealthDatabase_Impl) this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            ((MultiEntityInsertAdapter) this.insertionAdapter).insert(item);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    /**
     * Builds one insert adapter and two delete/update adapters on the same database; the query and
     * write methods above depend on these fields holding exactly these types.
     */
    public ImpressionDao(HealthDatabase_Impl database) {
        this.database = database;
        insertionAdapter = new MultiEntityInsertAdapter(database, 19);
        deletionAdapter = new MultiEntityDeleteUpdateAdapter(database, 21);
        updateAdapter = new MultiEntityDeleteUpdateAdapter(database, 22);
    }
}
