/*
 * Captures the arguments of one of two database callbacks and runs it once the connection or
 * database is supplied to invoke(). The first constructor prepares a LimitOffsetPagingSource call
 * and the second an AutoClosingSupportSQLiteDatabase call with ContentValues. Each constructor
 * sets the kind that invoke() switches on.
 */
package androidx.room.paging;

import android.content.ContentValues;

import androidx.room.RoomRawQuery;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class eee_2 implements Function1 {
    public final Object O;
    public final Object LLL;
    /**
     * This integer is passed unchanged as the third argument in both branches.
     */
    public final int EE;
    public final int eee;

    public eee_2(RoomRawQuery roomRawQuery, LimitOffsetPagingSource limitOffsetPagingSource, int i) {
        this.eee = 0;
        this.O = roomRawQuery;
        this.LLL = limitOffsetPagingSource;
        this.EE = i;
    }

    public eee_2(String str, int i, ContentValues contentValues) {
        this.eee = 1;
        this.O = str;
        this.EE = i;
        this.LLL = contentValues;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a SQLiteConnection and kind 1 a SupportSQLiteDatabase.
        switch (this.eee) {
            case 0:
                return LimitOffsetPagingSource.eee((RoomRawQuery) this.O, (LimitOffsetPagingSource) this.LLL, this.EE, (SQLiteConnection) obj);
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.Q((String) this.O, this.EE, (ContentValues) this.LLL, (SupportSQLiteDatabase) obj);
        }
    }
}
