/*
 * Maps each page of rows that Room's limit/offset paging loads into entity objects, with the kind
 * given to the constructor fixing one row layout for the object's whole life. The parent class
 * runs the query with its current limit and offset and passes the resulting cursor to convertRows.
 * convertRows walks that cursor once from before its first row and builds a list sized to the
 * cursor's row count.
 */
package ad.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import app.entity.BodyMetrics;
import app.entity.Measurement;
import app.entity.MeasurementEntity;
import app.entity.Session;

import java.util.ArrayList;
import java.util.List;
import app.strings.StringDecoder;

/** Paging source whose {@code kind} selects how each row is mapped. */
public final class EntityPagingSource extends LimitOffsetPagingSource {
    /**
     * Set once at construction: 0 builds MeasurementEntity, 1 and 2 build Measurement, 3 builds
     * BodyMetrics, and any other value, negative ones included, builds Session.
     */
    public final int kind;

    public EntityPagingSource(RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String[] strArr, int kind) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.kind = kind;
    }

    @Override
    public final List convertRows(Cursor cursor) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Columns are read by fixed position 0 to 6, so the select list must keep
                    // exactly this order; a reordered projection would load values into the wrong
                    // fields or fail on a type mismatch.
                    arrayList.add(new MeasurementEntity(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6)));
                }
                return arrayList;
            case 1:
                // Kind 2 builds the same type by position, but this branch looks each column up by
                // name once before the loop. It therefore accepts any column order, and throws
                // IllegalArgumentException before reading a row if a named column is missing.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, app.strings.StringDecoder.decode(""));
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, app.strings.StringDecoder.decode(""));
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, app.strings.StringDecoder.decode(""));
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, app.strings.StringDecoder.decode(""));
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, app.strings.StringDecoder.decode(""));
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList2.add(new Measurement(cursor.getLong(columnIndexOrThrow), cursor.getFloat(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5)));
                }
                return arrayList2;
            case 2:
                ArrayList arrayList3 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList3.add(new Measurement(cursor.getLong(0), cursor.getFloat(1), cursor.getInt(2), cursor.getLong(3), cursor.getLong(4)));
                }
                return arrayList3;
            case 3:
                ArrayList arrayList4 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The constructor's argument order differs from the cursor order: column 1 is
                    // passed first, then column 0, and columns 4 and 3 are swapped, giving
                    // BodyMetrics(c1, c0, c2, c4, c3, c5).
                    arrayList4.add(new BodyMetrics(cursor.getInt(1), cursor.getLong(0), cursor.getInt(2), cursor.getLong(4), cursor.getInt(3), cursor.getLong(5)));
                }
                return arrayList4;
            default:
                ArrayList arrayList5 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Column 5 is stored as an integer and turned into a boolean: any non-zero
                    // value, for example 1 or -1, gives true, and 0 gives false.
                    arrayList5.add(new Session(cursor.getLong(0), cursor.getInt(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), cursor.getInt(5) != 0));
                }
                return arrayList5;
        }
    }
}
