/*
 * Has two independent uses, chosen by the constructor. Built with the health database, it offers
 * blocking alarm-time queries and single-row insert, update and delete, each in its own
 * transaction, plus a LiveData query whose rows RoomQueryCallable reads through this object's
 * database field. Built with no arguments, it acts as a cache: cacheResource keeps weak references
 * in a HashMap registered with a ReferenceQueue, and cleanReferenceQueue blocks on that queue and
 * passes each cleared entry to releaseResource. In the database use the field names do not match
 * their contents: cache holds the insert adapter, referenceQueue the delete adapter and listener
 * the update adapter.
 */
package ad.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.entity.AlarmTime;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import resource.DrawableResource;
import resource.ResourceKey;
import resource.ResourceListener;
import resource.ResourceWeakReference;
import resource.ResourceWrapper;
import resource.ThreadFactoryImpl;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import app.strings.StringDecoder;

/**
 * Depending on the constructor, either a DAO over the health database or a
 * weak-reference cache of active resources; the fields hold what each role needs.
 */
public final class RecordRepository {
    public final Object database;
    public final Object cache;
    public final Object referenceQueue;
    /**
     * This field is not final and the no-argument constructor does not set it, so it must be
     * assigned before releaseResource runs.
     */
    public Object listener;

    public RecordRepository(HealthDatabase_Impl healthDatabase_Impl) {
        this.database = healthDatabase_Impl;
        this.cache = new MultiEntityInsertAdapter(healthDatabase_Impl, 18);
        this.referenceQueue = new MultiEntityDeleteUpdateAdapter(healthDatabase_Impl, 19);
        this.listener = new MultiEntityDeleteUpdateAdapter(healthDatabase_Impl, 20);
    }

    public RecordRepository() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryImpl());
        this.cache = new HashMap<>();
        this.referenceQueue = new ReferenceQueue();
        this.database = newSingleThreadExecutor;
        // The task is given this repository while the constructor is still running. cache and
        // referenceQueue are assigned before this call, so the task sees them set.
        newSingleThreadExecutor.execute(new com.bumptech.glide.zz_2(this, 3));
    }

    public void releaseResource(ResourceWeakReference ref) {
        DrawableResource drawableResource;
        // The map removal and the cacheable check run under the lock, but the listener is called
        // after the lock is left, so the monitor is not held while the listener works.
        synchronized (this) {
            ((HashMap) this.cache).remove(ref.key);
            // Entries marked non-cacheable, and entries whose resource was nulled when
            // cacheResource replaced them, are dropped without notifying the listener.
            if (!ref.isCacheable || (drawableResource = ref.resource) == null) {
                return;
            }
        }
        ((ResourceListener) this.listener).onResourceReleased(ref.key, new ResourceWrapper(drawableResource, true, false, ref.key, (ResourceListener) this.listener));
    }

    public ArrayList<AlarmTime> getRecordsByTime(long time) {
        RoomSQLiteQuery acquire = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "");
        // time fills the query's single argument; Room's bind positions start at 1.
        acquire.bindLong(1, time);
        ((HealthDatabase_Impl) this.database).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query((HealthDatabase_Impl) this.database, acquire, false, null);
        try {
            // Column positions are looked up by name once before the loop, so a missing column
            // throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            ArrayList<AlarmTime> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Columns four to six are stored as integers and read as booleans, non-zero
                // meaning true: 2 becomes true and 0 becomes false.
                arrayList.add(new AlarmTime(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, query.getInt(columnIndexOrThrow5) != 0, query.getInt(columnIndexOrThrow6) != 0, query.getInt(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public void insertRecord(AlarmTime alarmTime) {
        ((HealthDatabase_Impl) this.database).assertNotSuspendingTransaction();
        ((HealthDatabase_Impl) this.database).beginTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back; the update and delete below follow the same pattern.
        try {
            ((MultiEntityInsertAdapter) this.cache).insert(alarmTime);
            ((HealthDatabase_Impl) this.database).setTransactionSuccessful();
        } finally {
            ((HealthDatabase_Impl) this.database).endTransaction();
        }
    }

    /** Writes back one changed alarm row (the update adapter). */
    public void updateRecord(AlarmTime alarmTime) {
        ((HealthDatabase_Impl) this.database).assertNotSuspendingTransaction();
        ((HealthDatabase_Impl) this.database).beginTransaction();
        try {
            ((MultiEntityDeleteUpdateAdapter) this.listener).handle(alarmTime);
            ((HealthDatabase_Impl) this.database).setTransactionSuccessful();
        } finally {
            ((HealthDatabase_Impl) this.database).endTransaction();
        }
    }

    /** Deletes one alarm row (the delete adapter). */
    public void deleteRecord(AlarmTime alarmTime) {
        ((HealthDatabase_Impl) this.database).assertNotSuspendingTransaction();
        ((HealthDatabase_Impl) this.database).beginTransaction();
        try {
            ((MultiEntityDeleteUpdateAdapter) this.referenceQueue).handle(alarmTime);
            ((HealthDatabase_Impl) this.database).setTransactionSuccessful();
        } finally {
            ((HealthDatabase_Impl) this.database).endTransaction();
        }
    }

    public LiveData getRecordsLiveData(int... recordTypes) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append(app.strings.StringDecoder.decode(""));
        int length = recordTypes.length;
        // appendPlaceholders writes one comma-separated "?" for each type between the two fixed
        // parts of the SQL. Three types give ?,?,? and a query with three argument slots.
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(app.strings.StringDecoder.decode(""));
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length);
        // Types are bound in array order starting at 1, so {2, 5} binds 2 at position 1 and 5 at
        // position 2. An empty array produces no placeholders and binds nothing.
        int index = 1;
        for (int recordType : recordTypes) {
            acquire.bindLong(index, recordType);
            index++;
        }
        // Room reruns the callable on its query executor whenever the observed table changes;
        // false means no transaction wraps the query. The kind-0 callable maps rows to AlarmTime,
        // and the pooled query is released only in its finalize, since every rerun uses the same
        // query.
        return ((HealthDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{app.strings.StringDecoder.decode("")}, false, new RoomQueryCallable(this, acquire, 0));
    }

    /** Releases each cached resource whose weak reference was cleared; runs on the monitor thread until interrupted. */
    public void cleanReferenceQueue() {
        while (true) {
            try {
                // remove blocks until a cleared weak reference is enqueued. The cast depends on
                // cacheResource registering ResourceWeakReference instances with this queue.
                releaseResource((ResourceWeakReference) ((ReferenceQueue) this.referenceQueue).remove());
            } catch (InterruptedException e) {
                // The caught exception clears the interrupt flag, so it is set again before
                // returning, leaving the interruption visible to the thread's owner.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public synchronized void cacheResource(ResourceKey key, ResourceWrapper resource) {
        // Putting an existing key returns the reference it replaces.
        ResourceWeakReference put = (ResourceWeakReference) ((HashMap) this.cache).put(key, new ResourceWeakReference(key, resource, (ReferenceQueue) this.referenceQueue));
        if (put != null) {
            // The old reference's resource is nulled and the reference cleared, so if it still
            // reaches releaseResource, that method sees a null resource and skips the listener.
            put.resource = null;
            put.clear();
        }
    }

    public ArrayList<AlarmTime> getRecordsByType(int type) {
        // Same flow and row mapping as getRecordsByTime, with type bound as the single argument.
        RoomSQLiteQuery acquire = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "");
        acquire.bindLong(1, type);
        ((HealthDatabase_Impl) this.database).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query((HealthDatabase_Impl) this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, app.strings.StringDecoder.decode(""));
            ArrayList<AlarmTime> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new AlarmTime(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, query.getInt(columnIndexOrThrow5) != 0, query.getInt(columnIndexOrThrow6) != 0, query.getInt(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
