/*
 * Produces a value lazily for one of two kind codes. Code 5 reads a stored timestamp from
 * PreferenceUtils, and every other code builds a paging source over stored records filtered by a
 * Threshold. The target's type must match the code, since each branch casts it.
 */
package androidx.room;

import androidx.work.impl.utils.PreferenceUtils;


import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import ad.data.EntityPagingSource;
import ad.data.MeasurementDao;

import app.entity.Threshold;

import kotlin.jvm.functions.Function0;

import model.ConditionType;

import app.bp.stats.StatsRepository;
import app.db.migrations.HealthDataStore;

import app.strings.StringDecoder;

public final class yy_2 implements Function0 {
    public final int eee;
    public final Object EE;

    public yy_2(Object target, int kind) {
        this.eee = kind;
        this.EE = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.eee) {
            case 5:
                long lastCancelAllTimeMillis;
                // The value is boxed as a Long because invoke() must return an Object.
                lastCancelAllTimeMillis = ((PreferenceUtils) this.EE).getLastCancelAllTimeMillis();
                return Long.valueOf(lastCancelAllTimeMillis);
            default: // kind 7: the glucose records of one condition, for RecordsPagerLoader
                {
                    // The repository is fetched on every call rather than captured when the object
                    // is built.
                    StatsRepository repository = HealthDataStore.Companion.getInstance().getExportDao();
                    long thresholdId = ((Threshold) this.EE).id;
                    // For example, a Threshold whose id equals ConditionType.DEFAULT.id takes the
                    // branch with zero query arguments, and any other id takes the branch that
                    // binds it.
                    long defaultId = ConditionType.DEFAULT.id;
                    MeasurementDao dao = repository.database;
                    EntityPagingSource source;
                    // The id is bound as a query argument only when it differs from the default one.
                    if (defaultId == thresholdId) {
                        StringDecoder.decode("");
                        // The second argument of acquire is the number of placeholders, which is
                        // zero here because nothing is bound.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
                        String[] tables = {StringDecoder.decode("")};
                        // This cast fails with ClassCastException if the DAO's database is not a
                        // HealthDatabase_Impl.
                        HealthDatabase_Impl database = (HealthDatabase_Impl) dao.database;
                        source = new EntityPagingSource(query, database, tables, 2);
                    } else {
                        StringDecoder.decode("");
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
                        // SQLite argument indexes start at 1, so this binds the only placeholder.
                        query.bindLong(1, thresholdId);
                        String[] tables = {StringDecoder.decode("")};
                        HealthDatabase_Impl database = (HealthDatabase_Impl) dao.database;
                        source = new EntityPagingSource(query, database, tables, 1);
                    }
                    return source;
                }
        }
    }
}
