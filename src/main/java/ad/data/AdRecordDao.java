/*
 * Serves several roles through three untyped fields whose contents depend on the constructor used.
 * Built on a Room database, it inserts, counts, lists and deletes ad event rows and reads or saves
 * the AddressData settings row. Built from a Bundle, handler and request, it reports a login
 * result or error through the handler. Built from a file descriptor, parser list and byte pool, it
 * reads image type and orientation and decodes bitmaps. Each method casts the fields to the types
 * its own constructor stores, so calling a method on an instance built by another constructor
 * throws ClassCastException.
 */
package ad.data;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ad.model.CampaignRecord;
import app.ad.model.EventRecord;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;
import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.facebook.FacebookException;
import com.facebook.internal.MM_2;
import com.facebook.login.K_2;
import com.facebook.login.Z_2;
import com.facebook.login.qq_2;


import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.util.Preconditions;

public final class AdRecordDao implements app.database.BiddingDataDao, app.database.ConfigDao, MM_2, imaging.Refreshable {

    /**
     * Holds the Room database, the login Bundle, or the ArrayPool, depending on the constructor.
     */
    public final Object database;
    /**
     * Holds the insert adapter, the login handler, or the list of ImageHeaderParser instances.
     */
    public final Object adapter;
    /**
     * Holds a delete/update adapter or shared delete statement, the login request, or the
     * ParcelFileDescriptorRewinder.
     */
    public final Object source;

    /** The database this DAO was built on. */
    public androidx.room.RoomDatabase getDatabase() {
        // Throws ClassCastException when the instance was built from a Bundle or file descriptor,
        // because the field then holds no RoomDatabase.
        return (androidx.room.RoomDatabase) database;
    }


    /**
     * Inserts one event row inside a transaction, so a failed insert is rolled back because
     * setTransactionSuccessful is never reached before endTransaction.
     */
    @Override
    public final void insertRecord(EventRecord record) {
        SmartDatabase_Impl database = (SmartDatabase_Impl) this.database;
        // Room rejects blocking calls made inside a suspending transaction, so each database
        // method checks this before touching the database.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((app.database.MultiEntityInsertAdapter)adapter).insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads the single AddressData settings row and returns null when the table is empty.
     */
    @Override
    public final CampaignRecord getConfig() {
        SmartDatabase_Impl database = (SmartDatabase_Impl) this.database;
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT `AddressData`.`uid` AS `uid`, `AddressData`.`urlLog` AS `urlLog`, `AddressData`.`urlAttribution` AS `urlAttribution`, `AddressData`.`urlPrivacy` AS `urlPrivacy`, `AddressData`.`urlTerms` AS `urlTerms`, `AddressData`.`urlFeedback` AS `urlFeedback`, `AddressData`.`urlConfig` AS `urlConfig`, `AddressData`.`urlFcm` AS `urlFcm`, `AddressData`.`urlCustomBidding` AS `urlCustomBidding`, `AddressData`.`urlDisplayAd` AS `urlDisplayAd`, `AddressData`.`urlWinAd` AS `urlWinAd`, `AddressData`.`urlCloudConfig` AS `urlCloudConfig` FROM AddressData", 0);
        database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, sqlQuery, false, null);
        try {
            // Only the first row is read. Columns are fetched by position, so the order in the
            // SELECT list must match the CampaignRecord constructor's twelve arguments, uid first.
            return query.moveToFirst() ? new CampaignRecord(query.getLong(0), query.getString(1), query.getString(2), query.getString(3), query.getString(4), query.getString(5), query.getString(6), query.getString(7), query.getString(8), query.getString(9), query.getString(10), query.getString(11)) : null;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void saveConfig(CampaignRecord config) {
        SmartDatabase_Impl database = (SmartDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((app.database.MultiEntityInsertAdapter)adapter).insert(config);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void syncLength() {

    }

    /**
     * Counts matching event rows. The time bounds are inclusive: start 1000 and end 2000 count
     * rows at 1000 and 2000. adSource is matched with LIKE, so % and _ inside it act as wildcards.
     */
    @Override
    public final int updateRecord(int action, String adSource, long start, long end, int isCb) {
        SmartDatabase_Impl database = (SmartDatabase_Impl) this.database;
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT count(*) FROM AdRecordData WHERE `action`==? AND adSource LIKE ? AND time>=? AND time<=? AND isCb =? ", 5);
        sqlQuery.bindLong(1, action);
        sqlQuery.bindString(2, adSource);
        sqlQuery.bindLong(3, start);
        sqlQuery.bindLong(4, end);
        sqlQuery.bindLong(5, isCb);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
        try {
            // An empty cursor yields 0 rather than throwing.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * Copies the "id" field of the JSON into the Bundle and passes the Bundle with the stored
     * request to the handler. For {"id":"42"} the extra is "42". A null JSON stores a null id and
     * still calls the handler.
     */
    @Override
    public final void OOO(JSONObject json) {
        Bundle bundle = (Bundle) this.database;
        com.facebook.login.jj_2 handler = (com.facebook.login.jj_2) this.adapter;
        try {
            String userId;
            if (json == null) {
                userId = null;
            } else {
                userId = json.getString("id");
            }
            bundle.putString("com.facebook.platform.extra.USER_ID", userId);
            handler.zz((com.facebook.login.uuu) this.source, bundle);
        } catch (JSONException e) {
            qq_2 client = handler.LLL();
            com.facebook.login.uuu request = handler.LLL().yy;
            String message = e.getMessage();
            ArrayList list = new ArrayList();
            list.add("Caught exception");
            if (message != null) {
                list.add(message);
            }
            String errorMessage = TextUtils.join(": ", list);
            client.O(new Z_2(request, com.facebook.login.S_2.ERROR, null, errorMessage, null));
        }
    }

    /**
     * Returns every event row whose time is at or before the given value, mapping columns by name
     * so column order in the table does not matter.
     */
    @Override
    public List getRecordsSince(long startTime) {
        SmartDatabase_Impl database = (SmartDatabase_Impl) this.database;
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM AdRecordData WHERE time <= ?", 1);
        sqlQuery.bindLong(1, startTime);
        database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, sqlQuery, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int adIdIndex = CursorUtil.getColumnIndexOrThrow(query, "adId");
            int adSourceIndex = CursorUtil.getColumnIndexOrThrow(query, "adSource");
            int actionIndex = CursorUtil.getColumnIndexOrThrow(query, "action");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(query, "time");
            int modelIndex = CursorUtil.getColumnIndexOrThrow(query, "model");
            int isCbIndex = CursorUtil.getColumnIndexOrThrow(query, "isCb");
            // The list is presized to the row count, and moveToNext from the initial position
            // visits each row once.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new EventRecord(query.getLong(uidIndex), query.getString(adIdIndex), query.getString(adSourceIndex), query.getInt(actionIndex), query.getLong(timeIndex), query.getString(modelIndex), query.getInt(isCbIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }

    /**
     * Runs the shared delete statement inside a transaction. The outer finally returns the
     * statement to its pool even when the transaction throws. Only the looperType 2 constructor
     * stores a DeleteAllStatement in source.
     */
    @Override
    public final void deleteAll2() {
        SmartDatabase_Impl database = (SmartDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = (app.database.DeleteAllStatement) this.source;
        SupportSQLiteStatement acquire = statement.acquire();
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    /**
     * Tries each parser in list order and returns the first type that is not UNKNOWN. An empty
     * list, or a list where every parser gives UNKNOWN, returns UNKNOWN.
     */
    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        RecyclableBufferedInputStream parcelFile;
        ArrayPool arrayPool = (ArrayPool) this.database;
        com.bumptech.glide.load.data.ParcelFileDescriptorRewinder descriptorRewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.source;
        List<ImageHeaderParser> parsers = (ArrayList<ImageHeaderParser>) this.adapter;

        for (ImageHeaderParser parser : parsers) {
            parcelFile = null;
            ImageHeaderParser.ImageType parseType;
            try {
                // Each parser gets a fresh stream over the rewound descriptor, so it starts
                // reading at offset 0 whatever the previous parser consumed.
                parcelFile = new RecyclableBufferedInputStream(new FileInputStream(
                        descriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                parseType = parser.getType(
                        parcelFile);
            } catch (Throwable th) {
                // On failure the stream is released and the descriptor rewound before rethrowing,
                // so the pooled buffer is returned and later reads start from the beginning.
                if (parcelFile != null) {
                    parcelFile.release();
                }
                descriptorRewinder.rewindAndGet();
                throw th;
            }
            parcelFile.release();
            // Rewinding after each parser leaves the descriptor at offset 0 for the next parser or
            // a later decodeBitmap call.
            descriptorRewinder.rewindAndGet();
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int countRecords(int action, long startDate, long endDate) {
        SmartDatabase_Impl database = (SmartDatabase_Impl) this.database;
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT count(*) FROM AdRecordData WHERE `action`=? AND isCb=? AND time>=? AND time<=?", 4);
        sqlQuery.bindLong(1, action);
        sqlQuery.bindLong(2, 0);
        sqlQuery.bindLong(3, startDate);
        sqlQuery.bindLong(4, endDate);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void deleteRecords(List records) {
        SmartDatabase_Impl database = (SmartDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((app.database.MultiEntityDeleteUpdateAdapter)this.source).handleMultiple(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same loop as getImageType, with -1 meaning the parser found no orientation. The first value
     * other than -1 wins, and -1 is returned when none is found.
     */
    @Override
    public final int getOrientation() throws IOException {
        RecyclableBufferedInputStream parcelFile;
        ArrayPool arrayPool = (ArrayPool) this.database;
        com.bumptech.glide.load.data.ParcelFileDescriptorRewinder descriptorRewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.source;
        List<ImageHeaderParser> parsers = (ArrayList<ImageHeaderParser>) this.adapter;

        for (ImageHeaderParser parser : parsers) {
            parcelFile = null;
            int orientation;
            try {
                parcelFile = new RecyclableBufferedInputStream(new FileInputStream(
                        descriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                orientation = parser.getOrientation(parcelFile, arrayPool);
            } catch (Throwable th) {
                if (parcelFile != null) {
                    parcelFile.release();
                }
                descriptorRewinder.rewindAndGet();
                throw th;
            }
            parcelFile.release();
            descriptorRewinder.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Rewinds first so decoding starts at the file's beginning after any header parsing. A null
     * padding rectangle is passed.
     */
    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder)source).rewindAndGet().getFileDescriptor(), null, options);
    }

    /**
     * Reports an error result through the handler's client. The message is "Caught exception: "
     * plus the exception message, or just "Caught exception" when the exception or its message is
     * null.
     */
    @Override
    public final void zz(FacebookException facebookException) {
        K_2 handler = (com.facebook.login.jj_2) this.adapter;
        qq_2 client = handler.LLL();
        com.facebook.login.uuu request = handler.LLL().yy;
        String message = facebookException == null ? null : facebookException.getMessage();
        ArrayList list = new ArrayList();
        list.add("Caught exception");
        if (message != null) {
            list.add(message);
        }
        String errorMessage = TextUtils.join(": ", list);
        client.O(new Z_2(request, com.facebook.login.S_2.ERROR, null, errorMessage, null));
    }

    /**
     * looperType 2 builds the adapters used by insertRecord and deleteAll2. Any other value stores
     * a delete/update adapter in source, as deleteRecords expects. The database field is set the
     * same way in both branches.
     */
    public AdRecordDao(SmartDatabase_Impl database, int looperType) {
        if (looperType == 2) {
            this.database = database;
            this.adapter = new app.database.MultiEntityInsertAdapter(database, 11);
            new app.database.MultiEntityDeleteUpdateAdapter(database, 8);
            new app.database.MultiEntityDeleteUpdateAdapter(database, 9);
            this.source = new app.database.DeleteAllStatement(database, 8);
        } else {
            this.database = database;
            this.adapter = new app.database.MultiEntityInsertAdapter(database, 3);
            this.source = new app.database.MultiEntityDeleteUpdateAdapter(database, 1);
        }
    }

    /**
     * Stores the health database with insert and delete/update adapters. The Room methods here
     * still cast database to SmartDatabase_Impl.
     */
    public AdRecordDao(HealthDatabase_Impl database) {
        this.database = database;
        this.adapter = new app.database.MultiEntityInsertAdapter(database, 22);
        this.source = new app.database.MultiEntityDeleteUpdateAdapter(database, 26);
    }

    /**
     * Holds the login pieces that OOO and zz read back from the fields.
     */
    public AdRecordDao(Bundle bundle, com.facebook.login.jj_2 loginHandler, com.facebook.login.uuu loginRequest) {
        this.database = bundle;
        this.adapter = loginHandler;
        this.source = loginRequest;
    }

    /**
     * Glide's checkNotNull throws NullPointerException for a null pool or parser list, so neither
     * field can hold null. The descriptor is wrapped so each read can rewind it.
     */
    public AdRecordDao(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ArrayPool byteArrayPool) {
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        this.database = byteArrayPool;
        Preconditions.checkNotNull(arrayList, "Argument must not be null");
        this.adapter = arrayList;
        this.source = new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

}
