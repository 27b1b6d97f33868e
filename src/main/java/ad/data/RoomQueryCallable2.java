/*
 * Runs one pre-built Room query against the health database and maps its rows according to kind,
 * with source being a different DAO per kind. Kind 0 (HealthStatsDao) gives MeasurementEntity
 * rows, kind 1 (AdRuleDao) gives Threshold rows, and kind 3 (AdBinding) gives BodyMetrics rows.
 * Kind 2 (MeasurementDao) and any other value (AppDataRepository) give a nullable Integer. Kind 4
 * (Repository) joins each parent row with its child entries inside a transaction. source must
 * match kind, since each branch casts it; call leaves the query bound and finalize releases it.
 */
package ad.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import app.entity.BodyMetrics;
import app.entity.MeasurementEntity;
import app.entity.RecordInfo;
import app.entity.MeasurementRecord;
import app.entity.Threshold;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomQueryCallable2 implements Callable {
    /**
     * Chooses both the branch and the type that source is cast to.
     */
    public final int kind;
    public final Object source;
    public final RoomSQLiteQuery query;

    public RoomQueryCallable2(Object source, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // Positional reads take columns 0 and 1 as long, 2 to 5 as int and 6 as string, so
                // the query's column order must match the constructor's.
                HealthDatabase_Impl dbImpl = (HealthDatabase_Impl) ((HealthStatsDao) source).database;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(dbImpl, query, false, null);
                try {
                    List<MeasurementEntity> entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MeasurementEntity entity = new MeasurementEntity(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
                        entries.add(entity);
                    }
                    return entries;
                } finally {
                    cursor.close();
                }
            case 1:
                // The AdRuleDao must come from its health-database constructor, because its
                // database field is cast to HealthDatabase_Impl.
                HealthDatabase_Impl dbImpl2 = (HealthDatabase_Impl) ((AdRuleDao) source).database;
                query = this.query;
                Cursor cursor2 = DBUtil.query(dbImpl2, query, false, null);
                try {
                    // Names are resolved once per call before iterating; a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor2, StringDecoder.decode(""));
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, StringDecoder.decode(""));
                    int firstValueIndex = CursorUtil.getColumnIndexOrThrow(cursor2, StringDecoder.decode(""));
                    int secondValueIndex = CursorUtil.getColumnIndexOrThrow(cursor2, StringDecoder.decode(""));
                    int thirdValueIndex = CursorUtil.getColumnIndexOrThrow(cursor2, StringDecoder.decode(""));
                    List<Threshold> entities2 = new ArrayList<>(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        Threshold item = new Threshold(cursor2.getLong(idIndex), cursor2.getInt(typeIndex), cursor2.getFloat(firstValueIndex), cursor2.getFloat(secondValueIndex), cursor2.getFloat(thirdValueIndex));
                        entities2.add(item);
                    }
                    return entities2;
                } finally {
                    cursor2.close();
                }
            case 2:
                HealthDatabase_Impl database3 = (HealthDatabase_Impl) ((MeasurementDao) source).database;
                query = this.query;
                Cursor cursor3 = DBUtil.query(database3, query, false, null);
                try {
                    Integer result = null;
                    if (cursor3.moveToFirst()) {
                        // A SQL NULL gives null rather than 0, and so does an empty result.
                        if (!cursor3.isNull(0)) {
                            result = cursor3.getInt(0);
                        }
                    }
                    return result;
                } finally {
                    cursor3.close();
                }
            case 3:
                HealthDatabase_Impl database4 = (HealthDatabase_Impl) ((AdBinding) source).database;
                query = this.query;
                Cursor cursor4 = DBUtil.query(database4, query, false, null);
                try {
                    List<BodyMetrics> entities4 = new ArrayList<>(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        // Columns are passed out of order as 1, 0, 2, 4, 3, 5. A row holding a, b,
                        // c, d, e, f therefore becomes BodyMetrics(b, a, c, e, d, f).
                        BodyMetrics item = new BodyMetrics(cursor4.getInt(1), cursor4.getLong(0), cursor4.getInt(2), cursor4.getLong(4), cursor4.getInt(3), cursor4.getLong(5));
                        entities4.add(item);
                    }
                    return entities4;
                } finally {
                    cursor4.close();
                }
            case 4:
                // Parents and children are read inside one transaction so both come from the same
                // database state. endTransaction in the outer finally always closes that
                // transaction, including when a read throws.
                Repository healthRecordDao = (Repository) source;
                HealthDatabase_Impl db5 = (HealthDatabase_Impl) healthRecordDao.database;

                RoomDatabase roomDb5 = db5;
                roomDb5.beginTransaction();
                try {
                    query = this.query;
                    Cursor cursor5 = DBUtil.query(db5, query, true, null);
                    try {
                        // Collect the parent keys first so the child rows can be loaded in one pass.
                        LongSparseArray tempLongSparseArray = new LongSparseArray<>();
                        // Several rows can share a parent key, and containsKey keeps one list per
                        // key; for example, keys 7, 7, 9 give two lists.
                        while (cursor5.moveToNext()) {
                            long key = cursor5.getLong(0);
                            if (!tempLongSparseArray.containsKey(key)) {
                                tempLongSparseArray.put(key, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second loop sees every row again.
                        cursor5.moveToPosition(-1);
                        // Fills the lists in place, so each record built below finds its entries
                        // in the map under its own key.
                        healthRecordDao.loadChildrenInto(tempLongSparseArray);
                        List<MeasurementRecord> records = new ArrayList<>(cursor5.getCount());
                        while (cursor5.moveToNext()) {
                            RecordInfo recordInfo = new RecordInfo(cursor5.getLong(0), cursor5.getLong(1), cursor5.getString(2), cursor5.getInt(3), cursor5.getInt(4), cursor5.getString(5), cursor5.getInt(6), cursor5.getLong(7), cursor5.getLong(8));
                            // Rows sharing a key get the same list object; two rows with key 7
                            // both hold one list.
                            ArrayList entries = (ArrayList) tempLongSparseArray.get(cursor5.getLong(0));
                            MeasurementRecord record = new MeasurementRecord(recordInfo, entries);
                            records.add(record);
                        }
                        // Reached only after every record is built; an exception skips it and the
                        // transaction rolls back.
                        roomDb5.setTransactionSuccessful();
                        return records;
                    } finally {
                        cursor5.close();
                    }
                } finally {
                    roomDb5.endTransaction();
                }
            default:
                HealthDatabase_Impl database7 = (HealthDatabase_Impl) ((AppDataRepository) source).database;
                query = this.query;
                Cursor cursor7 = DBUtil.query(database7, query, false, null);
                try {
                    Integer result = null;
                    if (cursor7.moveToFirst()) {
                        if (!cursor7.isNull(0)) {
                            result = cursor7.getInt(0);
                        }
                    }
                    return result;
                } finally {
                    cursor7.close();
                }
        }
    }

    /**
     * Releases the query when the callable is collected; every kind does the same.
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
            case 4:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }
}
