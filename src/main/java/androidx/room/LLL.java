/*
 * Binds a RoomDatabase to a kind code so that invoke(obj) forwards the database and the argument
 * to one of three RoomDatabase static helpers.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class LLL implements Function1 {
    public final int eee;
    public final RoomDatabase EE;

    public LLL(RoomDatabase roomDatabase, int kind) {
        this.eee = kind;
        this.EE = roomDatabase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 1 expects a DatabaseConfiguration argument, while kind 0 and every other code
        // expect a SupportSQLiteDatabase.
        switch (this.eee) {
            case 0:
                return RoomDatabase.EE(this.EE, (SupportSQLiteDatabase) obj);
            case 1:
                return RoomDatabase.O(this.EE, (DatabaseConfiguration) obj);
            default:
                return RoomDatabase.eee(this.EE, (SupportSQLiteDatabase) obj);
        }
    }
}
