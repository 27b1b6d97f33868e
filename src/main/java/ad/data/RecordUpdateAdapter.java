/*
 * Binds the row id for Room's delete or update adapter, picking the entity type and SQL by the
 * kind given at construction. Room's handle methods call createQuery to compile the statement,
 * then bind for each entity.
 */
package ad.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.Session;
import app.water.TodayWaterData;
import app.strings.StringDecoder;

public final class RecordUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * 0 selects Session rows, and any other value selects TodayWaterData rows.
     */
    public final int kind;

    public RecordUpdateAdapter(RoomDatabase database, int looperType) {
        super(database);
        this.kind = looperType;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only parameter 1, the id, is bound. An object of the wrong type for this kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindLong(1, ((Session) obj).id);
                return;
            default:
                supportSQLiteStatement.bindLong(1, ((TodayWaterData) obj).id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // The query must use the id as its single parameter to match bind.
        switch (this.kind) {
            case 0:
                return app.strings.StringDecoder.decode("");
            default:
                return app.strings.StringDecoder.decode("");
        }
    }

}
