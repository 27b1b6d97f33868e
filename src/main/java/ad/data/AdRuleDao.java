/*
 * Provides one class used three ways: as a view binding over an inflated layout, as a Room DAO
 * over the ad-rule database (batch insert, single rule lookup, run a delete), and as a DAO that
 * reads one Threshold from the health database. The constructor used decides what the three shared
 * fields hold, and each method casts them to the type it expects. So getRoot needs the view
 * constructor, insertAll, findRule and deleteAll2 need the SmartDatabase_Impl constructor, and
 * findById needs the HealthDatabase_Impl one; any other pairing throws ClassCastException.
 */
package ad.data;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ad.model.MetricsRecord;
import app.database.BiddingRuleDao;
import app.database.DeleteAllStatement;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.entity.Threshold;
import app.strings.StringDecoder;
import resource.ResourceNotifier;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;
import com.facebook.ads.NativeAdLayout;

import app.dialog.BaseFrameBinding;
import resource.ResourceListener;

import java.util.ArrayList;

/**
 * Shared holder: depending on the constructor used, the three fields hold a view binding,
 * the DAO state for one of the Room databases, or a listener/notifier/binding triple.
 */
public final class AdRuleDao implements ViewBinding, BiddingRuleDao {
    /**
     * Holds the root layout, the ad-rule database, the health database or the frame binding,
     * depending on the constructor.
     */
    public final Object database;
    public final Object insertAdapter;
    /**
     * Holds the native ad layout, the delete statement, the health delete/update adapter or the
     * listener.
     */
    public final Object deleteStatement;
    // The insert adapter under the name the first-run seeding uses (set by the health database's constructor).
    public Object insertionAdapter;

    public AdRuleDao(RelativeLayout rootView, LinearLayout items, NativeAdLayout lay) {
        this.database = rootView;
        this.insertAdapter = items;
        this.deleteStatement = lay;
    }

    /**
     * Inflates the layout with no parent, then looks up the two required children. The id variable
     * is updated before each lookup so the exception names the view that was missing. For example,
     * if the list container is absent, the first id is reported and the second lookup never runs.
     */
    public static AdRuleDao inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558453, null, false);
        int id = 2131361864;
        LinearLayout items = (LinearLayout) ViewBindings.findChildViewById(view, 2131361864);
        if (items != null) {
            id = 2131363239;
            NativeAdLayout lay = (NativeAdLayout) ViewBindings.findChildViewById(view, 2131363239);
            if (lay != null) {
                return new AdRuleDao((RelativeLayout) view, items, lay);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The range with this id (see {@link #findById}). */
    public Threshold getThreshold(long id) {
        return findById(id);
    }

    /** The range of a reading's time slot (the ranges are stored by slot). */
    public Threshold findThreshold(long slot) {
        return findById(slot);
    }

    /**
     * Runs on the calling thread; assertNotSuspendingTransaction rejects calls made inside a
     * suspending transaction. Column indexes are resolved by name before reading, and a missing
     * column throws. Only the first row is read, and an empty result returns null.
     */
    public Threshold findById(long id) {
        RoomSQLiteQuery query = com.torvolia.basead.m.n.SharedHelpers.query(1, "", "");
        // The id fills placeholder 1, so the helper's statement must take the id as its first
        // argument.
        query.bindLong(1, id);
        RoomDatabase roomDb = (HealthDatabase_Impl) this.database;
        roomDb.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDb, query, false, null);
        Threshold threshold = null;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int firstValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int secondValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int thirdValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            if (cursor.moveToFirst()) {
                threshold = new Threshold(cursor.getLong(idIndex), cursor.getInt(typeIndex), cursor.getFloat(firstValueIndex), cursor.getFloat(secondValueIndex), cursor.getFloat(thirdValueIndex));
            }
            return threshold;
        } finally {
            // Doing both in finally returns the pooled query even when reading a column throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts the whole list in one transaction. If the adapter throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back the entire batch, so no partial list is stored.
     */
    @Override
    public void insertAll(ArrayList entityList) {
        RoomDatabase database = (SmartDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((MultiEntityInsertAdapter) this.insertAdapter).insert(entityList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Matches adSource with SQL LIKE, so % and _ in the argument act as wildcards and ASCII
     * letters match case-insensitively; isCb must equal msg. Returns null when nothing matches;
     * when several rows match, only the first row the cursor yields is returned.
     */
    @Override
    public MetricsRecord findRule(int msg, String adSource) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AdPlatformRuleData WHERE adSource LIKE ? AND isCb=?", 2);
        query.bindString(1, adSource);
        query.bindLong(2, (long) msg);
        RoomDatabase database = (SmartDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(c, "uid");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(c, "adSource");
            int requestIndex = CursorUtil.getColumnIndexOrThrow(c, "request");
            int failIndex = CursorUtil.getColumnIndexOrThrow(c, "fail");
            int showIndex = CursorUtil.getColumnIndexOrThrow(c, "show");
            int clickIndex = CursorUtil.getColumnIndexOrThrow(c, "click");
            int materialRequestIndex = CursorUtil.getColumnIndexOrThrow(c, "materialRequest");
            int materialFailIndex = CursorUtil.getColumnIndexOrThrow(c, "materialFail");
            int cbIndex = CursorUtil.getColumnIndexOrThrow(c, "isCb");
            MetricsRecord result = null;
            if (c.moveToFirst()) {
                long uid = c.getLong(idIndex);
                String adSource2 = c.getString(sourceIndex);
                int request = c.getInt(requestIndex);
                int fail = c.getInt(failIndex);
                int show = c.getInt(showIndex);
                int click = c.getInt(clickIndex);
                int materialRequest = c.getInt(materialRequestIndex);
                int materialFail = c.getInt(materialFailIndex);
                int cb = c.getInt(cbIndex);
                result = new MetricsRecord(uid, adSource2, request, fail, show, click, materialRequest, materialFail, cb);
            }
            return result;
        } finally {
            c.close();
            query.release();
        }
    }

    /**
     * The pooled statement is acquired before the transaction and released in the outer finally.
     * It therefore goes back to the pool whether the delete commits or rolls back.
     */
    @Override
    public void deleteAll2() {
        RoomDatabase database = (SmartDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        DeleteAllStatement statement = (DeleteAllStatement) this.deleteStatement;
        SupportSQLiteStatement stmt = statement.acquire();
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
    }

    /**
     * The root layout is kept in the database field, so this works only on instances built with
     * the view constructor.
     */
    @Override
    public View getRoot() {
        return (RelativeLayout) this.database;
    }

    /**
     * Binds the insert adapter and delete statement to this database, so insertAll and deleteAll2
     * run their statements on it.
     */
    public AdRuleDao(SmartDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 6);
        new MultiEntityDeleteUpdateAdapter(database, 2);
        new MultiEntityDeleteUpdateAdapter(database, 3);
        this.deleteStatement = new DeleteAllStatement(database, 5);
    }

    /**
     * insertionAdapter and insertAdapter refer to one object. Here deleteStatement holds a
     * delete/update adapter, not the statement type deleteAll2 casts to.
     */
    public AdRuleDao(HealthDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, 15);
        this.deleteStatement = new MultiEntityDeleteUpdateAdapter(database, 14);
        this.insertionAdapter = this.insertAdapter;
    }

    /**
     * Parameters land in the fields in reverse order, so the binding ends up in database.
     */
    public AdRuleDao(ResourceListener listener, ResourceNotifier notifyResource, BaseFrameBinding binding) {
        this.deleteStatement = listener;
        this.insertAdapter = notifyResource;
        this.database = binding;
    }
}
