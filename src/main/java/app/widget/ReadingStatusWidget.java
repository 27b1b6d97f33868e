/*
 * Notification content summarising the latest stored measurement record. The constructor runs two
 * synchronous database reads: one loads the first row of a query into summary, and one counts rows
 * into hasReadings. Both values are fixed at construction, so a new instance is needed to pick up
 * new data. getLayoutId and bindExpandedViews branch on hasReadings; with readings the expanded
 * view shows systolic and diastolic values plus a level icon and label chosen by the record's
 * category, without them a prompt layout is filled.
 */
package app.widget;

import android.content.res.Resources;
import android.database.Cursor;
import android.widget.RemoteViews;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

import app.bloodpressure.notification.ActionCode;
import app.binding2.AppContextHolder;
import app.bootstrap.IapSetup;
import app.model2.AdSlotDetail;
import app.model2.SeriesType;
import app.strings.StringDecoder;
import ad.data.HealthStatsDao;
import app.entity.MeasurementEntity;
import app.db.migrations.HealthDataStore;
import app.util.MiscHelpers;
public final class ReadingStatusWidget extends WidgetBase {
    /**
     * True when the row count is above zero; decides both the layout and the expanded branch.
     */
    public final boolean hasReadings;
    /**
     * First row of the constructor's query, or null when it returns no row; read in
     * bindExpandedViews only when hasReadings is true.
     */
    public final MeasurementEntity summary;

    @Override
    public final int getLayoutId() {
        // The no-readings layout uses different view IDs, which bindExpandedViews writes in its
        // fallback branch.
        return this.hasReadings ? 2131559048 : 2131559049;
    }

    /**
     * Both branches insert the same string; only the choice of format resource depends on
     * hasReadings.
     */
    public final String buildStatusText() {
        AppContextHolder.INSTANCE.getClass();
        if (this.hasReadings) {
            Resources resources = AppContextHolder.getContext().getResources();
            String string = AppContextHolder.getString(2131886640);
            return resources.getString(2131886178, string);
        }
        Resources resources = AppContextHolder.getContext().getResources();
        String string = AppContextHolder.getString(2131886640);
        return resources.getString(2131886108, string);
    }

    @Override
    public final ActionCode getActionCode() {
        return ActionCode.READING_STATUS;
    }

    /**
     * Both database reads run synchronously on the calling thread.
     */
    public ReadingStatusWidget() {
        HealthDataStore.sharedContainer.getClass();
        HealthStatsDao dao = IapSetup.getNetworkComponent().healthStatsRepository.dao;
        dao.getClass();
        StringDecoder.decode("u6vFqrHMldOq1dnY17Tay+zY4+rat8ndy8mhxNHK2YWvy5XT0c3KlZPEqtLo1NLI59jb3N/b2KjJ2trFnNjn2MvY3M3HzdXL2YWvy5XT2s7N2OXIvM/mys6kldOq1dnY17Tay+zY4+rat8ndy8mhxNvf7Nnd5N7WyImrvJPE29/s2d3k3tbIlYrJtdDX1d214N3o5t3bz63U2MnGp8XS4dbm3NjW0tbEiKfMhc7c3tTb3dnV3MfIkpnFsOTk4sy53M7m193Y3qnP7NbTlsna3t/XzcaZpsGY1ePd1d3O05CIxrvR3efZw9rO3dzo1s2q2tnP2KPTytXZ2Ne44dbexY65yJPIy9bY4si83+nKzqSV06rV2djXtNrL7Njj6tq3yd3LyaHE1Mfbytq81ufJyYqqxoTI0trH0+S51NzKyom5trezmafa5+TXuNvP3ObZ2su9xuLZlcK6ra+7k6bBhuvK0efn17zS186TqK25vIW6wcK8vImb");
        String sql = StringDecoder.decode("u6vFqrHMldOq1dnY17Tay+zY4+rat8ndy8mhxNHK2YWvy5XT0c3KlZPEqtLo1NLI59jb3N/b2KjJ2trFnNjn2MvY3M3HzdXL2YWvy5XT2s7N2OXIvM/mys6kldOq1dnY17Tay+zY4+rat8ndy8mhxNvf7Nnd5N7WyImrvJPE29/s2d3k3tbIlYrJtdDX1d214N3o5t3bz63U2MnGp8XS4dbm3NjW0tbEiKfMhc7c3tTb3dnV3MfIkpnFsOTk4sy53M7m193Y3qnP7NbTlsna3t/XzcaZpsGY1ePd1d3O05CIxrvR3efZw9rO3dzo1s2q2tnP2KPTytXZ2Ne44dbexY65yJPIy9bY4si83+nKzqSV06rV2djXtNrL7Njj6tq3yd3LyaHE1Mfbytq81ufJyYqqxoTI0trH0+S51NzKyom5trezmafa5+TXuNvP3ObZ2su9xuLZlcK6ra+7k6bBhuvK0efn17zS186TqK25vIW6wcK8vImb");
        // The query takes no bind arguments, hence size 0 for the acquired RoomSQLiteQuery.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        RoomDatabase database = (HealthDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        MeasurementEntity latest = null;
        // Only the first row is read: columns 0 and 1 as longs, 2 to 5 as ints and 6 as a string,
        // passed to MeasurementEntity in that order, so the query's column order must match.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                latest = new MeasurementEntity(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2),
                        cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getString(6));
            }
        } finally {
            // The cursor is closed and the query released back to Room's pool even if reading a
            // column throws.
            cursor.close();
            query.release();
        }
        this.summary = latest;
        // A second, separate DAO query; any count of 1 or more makes hasReadings true.
        this.hasReadings = IapSetup.getNetworkComponent().healthStatsRepository.dao.getCount() > 0;
    }

    @Override
    public final void bindCollapsedViews(RemoteViews remoteViews) {
        // The collapsed view ignores summary and differs with or without readings only in its
        // status text.
        remoteViews.setTextViewText(2131363535, buildStatusText());
        MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886180, remoteViews, 2131362436);
        remoteViews.setImageViewResource(2131362866, 2131231746);
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
    }

    @Override
    public final void bindExpandedViews(RemoteViews remoteViews) {
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        // With readings, summary's category selects an AdSlotDetail of three strings, three
        // resource IDs and its SeriesType; only its level and label are shown below.
        if (this.hasReadings) {
            MeasurementEntity summary = this.summary;
            final AdSlotDetail detail;
            // category is compared with each SeriesType code in turn; a code matching none falls
            // back to the NORMAL entry.
            int category = summary.category;
            if (category == SeriesType.NORMAL.code) {
                String string = AppContextHolder.getString(2131887077);
                String string2 = AppContextHolder.getString(2131887078);
                String string3 = AppContextHolder.getString(2131887079);
                detail = new AdSlotDetail(string, 2131232142, 2131232143, 2131231772, string2, string3, SeriesType.NORMAL);
            } else if (category == SeriesType.PRE_HIGH.code) {
                String string4 = AppContextHolder.getString(2131887074);
                String string5 = AppContextHolder.getString(2131887075);
                String string6 = AppContextHolder.getString(2131887076);
                detail = new AdSlotDetail(string4, 2131232140, 2131232141, 2131231771, string5, string6, SeriesType.PRE_HIGH);
            } else if (category == SeriesType.STAGE_1.code) {
                String string7 = AppContextHolder.getString(2131887062);
                String string8 = AppContextHolder.getString(2131887063);
                String string9 = AppContextHolder.getString(2131887064);
                detail = new AdSlotDetail(string7, 2131232132, 2131232133, 2131231773, string8, string9, SeriesType.STAGE_1);
            } else if (category == SeriesType.STAGE_2.code) {
                String string10 = AppContextHolder.getString(2131887065);
                String string11 = AppContextHolder.getString(2131887066);
                String string12 = AppContextHolder.getString(2131887067);
                detail = new AdSlotDetail(string10, 2131232134, 2131232135, 2131231774, string11, string12, SeriesType.STAGE_2);
            } else if (category == SeriesType.WHITE_COAT.code) {
                String string13 = AppContextHolder.getString(2131887068);
                String string14 = AppContextHolder.getString(2131887069);
                String string15 = AppContextHolder.getString(2131887070);
                detail = new AdSlotDetail(string13, 2131232136, 2131232137, 2131231775, string14, string15, SeriesType.WHITE_COAT);
            } else if (category == SeriesType.MASKED.code) {
                String string16 = AppContextHolder.getString(2131887071);
                String string17 = AppContextHolder.getString(2131887072);
                String string18 = AppContextHolder.getString(2131887073);
                detail = new AdSlotDetail(string16, 2131232138, 2131232139, 2131231776, string17, string18, SeriesType.MASKED);
            } else {
                String string19 = AppContextHolder.getString(2131887077);
                String string20 = AppContextHolder.getString(2131887078);
                String string21 = AppContextHolder.getString(2131887079);
                detail = new AdSlotDetail(string19, 2131232142, 2131232143, 2131231772, string20, string21, SeriesType.NORMAL);
            }
            // These four calls repeat bindCollapsedViews, so the expanded view also carries the
            // status text, button and click intent.
            remoteViews.setTextViewText(2131363535, buildStatusText());
            MiscHelpers.setTextFromResource(appContextHolder, 2131886180, remoteViews, 2131362436);
            remoteViews.setImageViewResource(2131362866, 2131231746);
            remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
            // Shown as systolic, a separator string resource, then diastolic; e.g. 120 and 80 give
            // "120", the separator, then "80".
            String systolic = String.valueOf(summary.systolic);
            String diastolic = String.valueOf(summary.diastolic);
            remoteViews.setTextViewText(2131363551,
                    androidx.collection.eee_2.K(systolic).append(AppContextHolder.getString(2131886826)).append(diastolic).toString());
            remoteViews.setImageViewResource(2131363546, detail.level);
            remoteViews.setTextViewText(2131363550, AppContextHolder.getString(2131886812));
            remoteViews.setTextViewText(2131363547, AppContextHolder.getString(2131886176));
            remoteViews.setTextViewText(2131363549, detail.label);
            // Returning here keeps the no-readings views below from being written into the
            // readings layout.
            return;
        }
        // No-readings branch: the text and image view IDs differ from those above to match the
        // other layout, and the image resource differs from the collapsed one.
        remoteViews.setTextViewText(2131363638, buildStatusText());
        MiscHelpers.setTextFromResource(appContextHolder, 2131886180, remoteViews, 2131362436);
        remoteViews.setImageViewResource(2131362858, 2131231738);
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
    }
}
