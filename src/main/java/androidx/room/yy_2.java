package androidx.room;

import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool;
import androidx.room.paging.CommonLimitOffsetImpl;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PreferenceUtils;
import androidx.work.impl.utils.PruneWorkRunnableKt;

import bootstrap.AppLocator;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import ad.data.EntityPagingSource;
import ad.data.MeasurementDao;

import app.entity.Threshold;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import presets.ThresholdPresets;

import app.bp.stats.StatsRepository;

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
            case 0:
                return SharedSQLiteStatement.eee((SharedSQLiteStatement) this.EE);
            case 1:
                return AndroidSQLiteDriverConnectionPool.www((AndroidSQLiteDriverConnectionPool) this.EE);
            case 2:
                return CommonLimitOffsetImpl.eee((CommonLimitOffsetImpl) this.EE);
            case 3:
                return FrameworkSQLiteOpenHelper.www((FrameworkSQLiteOpenHelper) this.EE);
            case 4:
                return WorkContinuationImpl.eee((WorkContinuationImpl) this.EE);
            case 5:
                long lastCancelAllTimeMillis;
                lastCancelAllTimeMillis = ((PreferenceUtils) this.EE).getLastCancelAllTimeMillis();
                return Long.valueOf(lastCancelAllTimeMillis);
            case 6:
                return PruneWorkRunnableKt.eee((WorkDatabase) this.EE);
            case 7:
                {
                    StatsRepository repository = AppLocator.get().statsRepository;
                    long thresholdId = ((Threshold) this.EE).id;
                    long defaultId = ThresholdPresets.DEFAULT.id;
                    MeasurementDao dao = repository.measurementDao;
                    EntityPagingSource source;
                    // The id is bound as a query argument only when it differs from the default one.
                    if (defaultId == thresholdId) {
                        StringDecoder.decode("");
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
                        String[] tables = {StringDecoder.decode("")};
                        HealthDatabase_Impl database = (HealthDatabase_Impl) dao.database;
                        source = new EntityPagingSource(query, database, tables, 2);
                    } else {
                        StringDecoder.decode("");
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
                        query.bindLong(1, thresholdId);
                        String[] tables = {StringDecoder.decode("")};
                        HealthDatabase_Impl database = (HealthDatabase_Impl) dao.database;
                        source = new EntityPagingSource(query, database, tables, 1);
                    }
                    return source;
                }
            default:
                return AbstractLongTimeSource.eee((AbstractLongTimeSource) this.EE);
        }
    }
}
