/*
 * Notification content for the latest stored body-metrics record, shown as a BMI value with a
 * category icon and label. The constructor loads the first row of a query into reading and derives
 * hasReading from a separate integer query; both stay fixed afterwards. getLayoutId and
 * bindExpandedViews branch on hasReading as ReadingStatusWidget does, and the collapsed view is
 * the same either way.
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
import ad.data.AdBinding;
import app.strings.StringDecoder;
import app.entity.BodyMetrics;
import app.db.migrations.HealthDataStore;
import app.util.MiscHelpers;
public final class ReadingWidget extends WidgetBase {
    /**
     * Null when the query returns no row; dereferenced in bindExpandedViews only when hasReading
     * is true.
     */
    public final BodyMetrics reading;
    public final boolean hasReading;

    @Override
    public final int getLayoutId() {
        return this.hasReading ? 2131559048 : 2131559049;
    }

    public final String buildStatusText() {
        AppContextHolder.INSTANCE.getClass();
        if (this.hasReading) {
            Resources resources = AppContextHolder.getContext().getResources();
            String string = AppContextHolder.getString(2131886448);
            return resources.getString(2131886178, string);
        }
        Resources resources = AppContextHolder.getContext().getResources();
        String string = AppContextHolder.getString(2131886448);
        return resources.getString(2131886108, string);
    }

    @Override
    public final ActionCode getActionCode() {
        return ActionCode.READING;
    }

    public ReadingWidget() {
        HealthDataStore.sharedContainer.getClass();
        AdBinding dao = IapSetup.getNetworkComponent().bodyMetricsRepository.dao;
        dao.getClass();
        StringDecoder.decode("u6vFqrHMldOq1tOt1NjJxqfF19zVk6m8isncyMiSmcWw5d63yd3LyaHE28vxxY65yJPI3M/h05CIxrvS17zW58nJmMnqydHN4dmy2enUyImrvJPE38vizNbsudTcysqVk8Sq0+Kpz+zW05bJ0s7cy9Davcbi2dWTqbyKydvJ0c3h2bLZ6dTIlYrJtdHRqtrZz9ij09rOzdjlyLzP5srOmLbGiMncztbT2srNztvd1Z+IyazW3KjJ2trFnNjq48zK3s7HzdXL2YWvy5XT3dnOyufJvM/mys6Yu8W3toqr4M2sx+3GjsfHt627iqvMhNrL3NTg3Mnc1c6Krbi3q4bFrrvByZOZ");
        String sql = StringDecoder.decode("u6vFqrHMldOq1tOt1NjJxqfF19zVk6m8isncyMiSmcWw5d63yd3LyaHE28vxxY65yJPI3M/h05CIxrvS17zW58nJmMnqydHN4dmy2enUyImrvJPE38vizNbsudTcysqVk8Sq0+Kpz+zW05bJ0s7cy9Davcbi2dWTqbyKydvJ0c3h2bLZ6dTIlYrJtdHRqtrZz9ij09rOzdjlyLzP5srOmLbGiMncztbT2srNztvd1Z+IyazW3KjJ2trFnNjq48zK3s7HzdXL2YWvy5XT3dnOyufJvM/mys6Yu8W3toqr4M2sx+3GjsfHt627iqvMhNrL3NTg3Mnc1c6Krbi3q4bFrrvByZOZ");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        RoomDatabase database = (HealthDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        BodyMetrics latest = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // BodyMetrics takes the columns in the order 1, 0, 2, 4, 3, 5, not in query order, so
            // any change to the query's column list must keep this mapping.
            if (cursor.moveToFirst()) {
                latest = new BodyMetrics(cursor.getInt(1), cursor.getLong(0), cursor.getInt(2),
                        cursor.getLong(4), cursor.getInt(3), cursor.getLong(5));
            }
        } finally {
            // The cursor and pooled query are released even when reading a column throws.
            cursor.close();
            query.release();
        }
        this.reading = latest;
        // The rounded-up quotient below is only compared with zero, so for a non-negative count it
        // is true exactly when the count is at least 1: 0 gives 0, 1 gives 1, 250 gives 3.
        int count = IapSetup.getNetworkComponent().bodyMetricsRepository.dao.queryFirstInt();
        // Record count divided by 100, rounded up
        this.hasReading = (count % 100 == 0 ? count / 100 : count / 100 + 1) > 0;
    }

    @Override
    public final void bindCollapsedViews(RemoteViews remoteViews) {
        remoteViews.setTextViewText(2131363535, buildStatusText());
        MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886180, remoteViews, 2131362436);
        remoteViews.setImageViewResource(2131362866, 2131231746);
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
    }

    @Override
    public final void bindExpandedViews(RemoteViews remoteViews) {
        // With a reading, the status views are written as in bindCollapsedViews, then the BMI
        // value, the category's icon and label, and an emptied secondary text.
        if (this.hasReading) {
            remoteViews.setTextViewText(2131363535, buildStatusText());
            MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886180, remoteViews, 2131362436);
            remoteViews.setImageViewResource(2131362866, 2131231746);
            remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
            BodyMetrics bodyMetrics = this.reading;
            remoteViews.setTextViewText(2131363551, String.valueOf(bodyMetrics.getBmi()));
            remoteViews.setImageViewResource(2131363546, bodyMetrics.getCategory().getIconRes());
            // Cleared explicitly so this view shows no text, whereas ReadingStatusWidget fills it.
            remoteViews.setTextViewText(2131363550, "");
            remoteViews.setTextViewText(2131363547, AppContextHolder.getString(2131886176));
            remoteViews.setTextViewText(2131363549, bodyMetrics.getCategory().getLabel());
            return;
        }
        // No-reading branch: other view IDs matching the second layout, and an image resource
        // different from ReadingStatusWidget's.
        remoteViews.setTextViewText(2131363638, buildStatusText());
        MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886180, remoteViews, 2131362436);
        remoteViews.setImageViewResource(2131362858, 2131231737);
        remoteViews.setOnClickPendingIntent(2131362436, buildClickIntent());
    }
}
