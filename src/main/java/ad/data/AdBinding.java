/*
 * Bundles several unrelated roles in one class whose three fields mean different things depending
 * on the constructor: a view binding for a layout with two ad frames, a single-thread queue of
 * AsyncTasks, Room queries over an ad table and a health table, an image header reader over a
 * ByteBuffer, and an alarm-time picker callback. Each method casts the fields to the types its
 * role expects. A method must therefore be called only on an instance built for that role, or a
 * cast throws ClassCastException. The query and write methods first assert they are not inside a
 * suspending transaction, and they close cursors and release statements in finally blocks.
 */
package ad.data;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;
import com.bumptech.glide.load.ImageHeaderParser;

import app.ad.model.AdUnitInfo;
import com.bumptech.glide.util.ByteBufferUtil;
import java.io.InputStream;
import app.database.AdDataDao;
import app.database.DeleteAllStatement;
import app.database.MultiEntityDeleteUpdateAdapter;
import app.database.MultiEntityInsertAdapter;
import app.dialog.AlarmTimePickerDialog;
import app.dialog.ItemCallback;
import app.entity.AlarmTime;
import app.entity.BodyMetrics;
import app.binding2.AppUtilsKt;
import imaging.Refreshable;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.os.AsyncTask;
import app.strings.StringDecoder;
import app.ui.SelectionFragment;
import app.viewmodel.MedicationViewModel;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdBinding implements ViewBinding, AdDataDao, ItemCallback, Refreshable {
    /**
     * Holds the executor, the Room database, the root RelativeLayout, the image ByteBuffer or the
     * SelectionFragment, depending on the constructor.
     */
    public final Object database;
    /**
     * Holds the task deque, the insert adapter, the first ad frame, the list of ImageHeaderParsers
     * or the AlarmTimePickerDialog, depending on the constructor.
     */
    public final Object items;
    /**
     * Holds the running task, the delete statement or adapter, the second ad frame, the ArrayPool
     * or the AlarmTime being replaced; it is not final because executeNext replaces it.
     */
    public Object currentTask;
    // The health database under the name the view models use (set by its constructor).
    public androidx.room.RoomDatabase db;

    /**
     * Inflates with no parent and looks up both ad frames. viewId tracks which lookup is current,
     * so the exception names the missing view; for example, it names frame_ad_2 when only the
     * second frame is absent. The root must be a RelativeLayout or the cast throws.
     */
    public static AdBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_map_base, null, false);
        int viewId = R.id.frame_ad_1;
        FrameLayout adFrame1 = ViewBindings.findChildViewById(root, R.id.frame_ad_1);
        if (adFrame1 != null) {
            viewId = R.id.frame_ad_2;
            FrameLayout adFrame2 = ViewBindings.findChildViewById(root, R.id.frame_ad_2);
            if (adFrame2 != null) {
                return new AdBinding((RelativeLayout) root, adFrame1, adFrame2);
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Task queue run one at a time on a single-thread executor
    public AdBinding() {
        items = new ArrayDeque<Object>();
        currentTask = null;
        // Core and maximum pool size are both 1 and the LinkedBlockingQueue is unbounded, so
        // submitted tasks run one after another on a single thread.
        database = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    // Starts the next queued task, if any
    public void executeNext() {
        // poll returns null on an empty deque, which also clears currentTask so it shows that
        // nothing was started.
        AsyncTask next = (AsyncTask) ((ArrayDeque) items).poll();
        currentTask = next;
        if (next != null) {
            next.executeOnExecutor((ThreadPoolExecutor) database);
        }
    }

    @Override
    public long getLastId() {
        // count(*) always yields one row, so the 0 fallback only covers an empty cursor; the
        // result is the row count, not a maximum id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM SmartAdData", 0);
        SmartDatabase_Impl db = (SmartDatabase_Impl) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            boolean hasData = cursor.moveToFirst();
            if (hasData) {
                long count = cursor.getLong(0);
                return count;
            }
            return 0L;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List findByAdSource(String scene) {
        // The scene argument goes through LIKE, so % and _ in it act as wildcards, and rows come
        // back with the lowest priority value first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SmartAdData WHERE scene LIKE ? ORDER BY priority ASC",
                1);
        statement.bindString(1, scene);
        SmartDatabase_Impl db = (SmartDatabase_Impl) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        ArrayList result;
        try {
            // Every column index is resolved by name once, before iterating, and a missing column
            // throws; the list is presized to the cursor's row count.
            int idx_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int idx_scene = CursorUtil.getColumnIndexOrThrow(cursor, "scene");
            int idx_category = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int idx_adId = CursorUtil.getColumnIndexOrThrow(cursor, "adId");
            int idx_adSource = CursorUtil.getColumnIndexOrThrow(cursor, "adSource");
            int idx_model = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            int idx_priority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int idx_cacheSwitch = CursorUtil.getColumnIndexOrThrow(cursor, "cacheSwitch");
            int idx_validTime = CursorUtil.getColumnIndexOrThrow(cursor, "validTime");
            int idx_channelSwitch = CursorUtil.getColumnIndexOrThrow(cursor, "channelSwitch");
            int idx_tpDefaultConfig = CursorUtil.getColumnIndexOrThrow(cursor, "tpDefaultConfig");
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(idx_uid);
                String scene_val = cursor.getString(idx_scene);
                int category = cursor.getInt(idx_category);
                String adId = cursor.getString(idx_adId);
                String adSource = cursor.getString(idx_adSource);
                String modelSource = cursor.getString(idx_model);
                int priority = cursor.getInt(idx_priority);
                int cacheSwitch = cursor.getInt(idx_cacheSwitch);
                int validTime = cursor.getInt(idx_validTime);
                int channelSwitch = cursor.getInt(idx_channelSwitch);
                // tpDefaultConfig is the only column checked for SQL NULL before reading.
                String tpDefaultConfig = cursor.isNull(idx_tpDefaultConfig) ? null : cursor.getString(idx_tpDefaultConfig);
                AdUnitInfo unit = new AdUnitInfo(uid, scene_val, category, adId, adSource, modelSource, priority, cacheSwitch, validTime, channelSwitch, tpDefaultConfig);
                result.add(unit);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return result;
    }

    @Override
    public void insertAll(ArrayList datas) {
        SmartDatabase_Impl db = (SmartDatabase_Impl) database;
        db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // whole batch, so no partial insert remains.
        db.beginTransaction();
        try {
            ((MultiEntityInsertAdapter) items).insert(datas);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The number of body-metrics records, for the history pager (see {@link #queryFirstInt}). */
    public int countChannels() {
        return queryFirstInt();
    }

    public int countBmiRecords() {
        return queryFirstInt();
    }

    /** The latest records (see {@link #getRecords}). */
    public ArrayList getRecent(int count) {
        return getRecords(count);
    }

    /**
     * Runs the statement built by SharedHelpers.query and returns the first column of the first
     * row as an int, or 0 when there is no row; countChannels and countBmiRecords both return this
     * value.
     */
    public int queryFirstInt() {
        RoomSQLiteQuery statement = com.torvolia.basead.m.n.SharedHelpers.query(0, "", "");

        HealthDatabase_Impl db = (HealthDatabase_Impl) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            boolean hasData = cursor.moveToFirst();
            if (hasData) {
                int count = cursor.getInt(0);
                return count;
            }
            return 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void deleteAll2() {
        SmartDatabase_Impl db = (SmartDatabase_Impl) database;
        db.assertNotSuspendingTransaction();
        // The statement comes from the DeleteAllStatement that the SmartDatabase constructor puts
        // in currentTask; the outer finally hands it back even when the transaction fails.
        DeleteAllStatement statement0 = (DeleteAllStatement) currentTask;
        SupportSQLiteStatement statement = statement0.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statement0.release(statement);
        }
    }

    @Override
    public View getRoot() {
        // Only valid on an instance from inflate, where database holds the inflated root.
        return (RelativeLayout) database;
    }

    @Override
    public void syncLength() {
        // Do nothing.
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        // Rewinds the buffer to position 0, then lets ImageHeaderParserUtils ask the parser list
        // in items for the type.
        ByteBuffer data = ByteBufferUtil.rewind((ByteBuffer) database);
        return ImageHeaderParserUtils.getType((ArrayList) items, data);
    }

    @Override
    public void onItemChosen(AlarmTime alarm) {
        // The fragment's view model may be null; in that case the choice is dropped and only the
        // dialog closes.
        MedicationViewModel viewModel = (MedicationViewModel) ((SelectionFragment) database).viewModel;
        if (viewModel != null) {
            List currentAlarms = (List) viewModel.reminders.getValue();
            // A time already in the reminders list, matched on hour and minute, is refused with a
            // toast; for example, picking 08:30 when 08:30 exists leaves the list unchanged.
            boolean isDuplicate = currentAlarms != null &&
                    MedicationViewModel.containsEntry(currentAlarms, alarm.hour, alarm.minute);
            if (isDuplicate) {
                AppUtilsKt.showToast(R.string.txt_already_have_a_reminder_at_this_time);
            } else {
                // Otherwise the entry being edited, held in currentTask, is removed before the new
                // time is added, so an edit replaces an entry rather than duplicating it.
                AlarmTime removed = (AlarmTime) currentTask;
                viewModel.removeEntry(removed);
                viewModel.addEntry(alarm);
            }
        }
        ((AlarmTimePickerDialog) items).dismissAllowingStateLoss();
    }

    @Override
    public int getOrientation() throws IOException {
        ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) database);
        ArrayPool arrayPool = (ArrayPool) currentTask;
        // A null buffer yields -1 before any parser runs.
        if (buffer == null) {
            return -1;
        }

        // Ask each parser in turn until one reports an orientation.
        List<ImageHeaderParser> parsers = (ArrayList) items;
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                // The first result other than -1 wins; for example, with parsers returning -1 and
                // then 3, the result is 3 and later parsers are not asked. The finally resets the
                // position to 0 after every attempt, even one that throws, so each parser reads
                // from the start. The Buffer cast binds the call to Buffer.position(int) rather
                // than the ByteBuffer override added in Java 9.
                int rotation = parser.getOrientation(buffer, arrayPool);
                if (rotation != -1) {
                    return rotation;
                }
            } finally {
                ((Buffer) buffer).position(0);
            }
        }

        // Reached when every parser reports -1.
        return -1;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        ByteBuffer data = ByteBufferUtil.rewind((ByteBuffer) database);
        // The stream reads the rewound buffer from its start; decoding passes no padding rect and
        // uses the caller's options.
        InputStream inputStream = ByteBufferUtil.toStream(data);
        return BitmapFactory.decodeStream(inputStream, null, options);
    }

    /**
     * Binds the argument to the statement's single parameter; getRecent passes its count here.
     */
    public ArrayList getRecords(int filter) {
        RoomSQLiteQuery statement = com.torvolia.basead.m.n.SharedHelpers.query(1,
                "", "");

        statement.bindLong(1, filter);

        HealthDatabase_Impl db = (HealthDatabase_Impl) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, statement, false, null);
        ArrayList records;
        try {
            // The six column names come from StringDecoder, and each must exist or
            // getColumnIndexOrThrow throws.
            int firstColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int secondColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int thirdColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int fourthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int fifthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int sixthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            records = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long firstValue = cursor.getLong(firstColumn);
                int secondValue = cursor.getInt(secondColumn);
                int thirdValue = cursor.getInt(thirdColumn);
                int fourthValue = cursor.getInt(fourthColumn);
                long fifthValue = cursor.getLong(fifthColumn);
                long sixthValue = cursor.getLong(sixthColumn);
                // The constructor takes the values in a different order from the columns: second,
                // first, third, fifth, fourth, sixth. Keep this mapping when reordering columns.
                BodyMetrics metric = new BodyMetrics(secondValue, firstValue, thirdValue, fifthValue, fourthValue, sixthValue);
                records.add(metric);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return records;
    }

    /**
     * Used by inflate with the root and the two frames; the other roles pass their own three
     * objects.
     */
    public AdBinding(Object database, Object items, Object currentTask) {
        this.database = database;
        this.items = items;
        this.currentTask = currentTask;
    }

    /**
     * Sets up the ad table role, with the insert adapter in items and the DeleteAllStatement that
     * deleteAll2 uses in currentTask.
     */
    public AdBinding(SmartDatabase_Impl db) {
        this.database = db;
        this.items = new MultiEntityInsertAdapter(db, 7);
        this.currentTask = new DeleteAllStatement(db, 6);
    }

    /**
     * Sets up the health table role; db keeps the same database under its declared RoomDatabase
     * type.
     */
    public AdBinding(HealthDatabase_Impl db) {
        this.database = db;
        this.items = new MultiEntityInsertAdapter(db, 17);
        this.currentTask = new MultiEntityDeleteUpdateAdapter(db, 17);
        new MultiEntityDeleteUpdateAdapter(db, 18);
        this.db = db;
    }
}
