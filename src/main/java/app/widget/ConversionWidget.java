/*
 * Fills RemoteViews for a widget that shows either the latest stored measurement or an empty
 * state. The constructor runs a raw Room query for one Measurement and separately asks the DAO for
 * the total row count, which fixes measurement and hasRecord for the object's lifetime.
 * getLayoutId, bindCompactViews and bindFullViews then choose the layout and view contents from
 * those two fields. bindFullViews classifies the measurement and fills the title, category, unit
 * and label views, falling back to null text and a default image when classification returns null.
 */
package app.widget;

import android.database.Cursor;
import android.widget.RemoteViews;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import ad.data.MeasurementDao;
import app.bloodpressure.notification.ActionCode;
import app.bootstrap.IapSetup;
import app.binding2.AppContextHolder;
import app.binding2.BloodPressureClassifier;
import app.db.migrations.HealthDataStore;
import app.entity.Measurement;
import app.model2.ScaledItem;
import app.strings.StringDecoder;
import app.util.MiscHelpers;
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl;

public final class ConversionWidget extends WidgetBase {
   /**
    * True when the DAO's total count is above zero; it comes from getTotalCount, not from whether
    * the constructor's query found a row.
    */
   public final boolean hasRecord;
   /**
    * The first row of the constructor's query, or null when that query returns nothing.
    */
   public final Measurement measurement;

   @Override
   public int getLayoutId() {
      // Picks one of two layouts from hasRecord; every view id bound later must exist in whichever
      // layout is returned.
      return this.hasRecord ? 2131559048 : 2131559049;
   }

   @Override
   public void bindCompactViews(RemoteViews views) {
      views.setTextViewText(2131363535, this.buildTitle());
      MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886180, views, 2131362436);
      views.setImageViewResource(2131362866, 2131231746);
      views.setOnClickPendingIntent(2131362436, this.buildClickIntent());
   }

   @Override
   public ActionCode getActionCode() {
      return ActionCode.LATEST_RECORD;
   }

   @Override
   public void bindFullViews(RemoteViews views) {
      // The measurement is classified once, and the result drives every category-dependent view
      // below.
      if (this.hasRecord) {
         ScaledItem category = BloodPressureClassifier.classifyReading(this.measurement);
         views.setTextViewText(2131363535, this.buildTitle());
         MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886180, views, 2131362436);
         views.setImageViewResource(2131362866, 2131231746);
         views.setOnClickPendingIntent(2131362436, this.buildClickIntent());
         // When category is null, the title, unit and label text are set to null and a fixed image
         // replaces the category's own.
         views.setTextViewText(2131363551, category != null ? category.getTitle() : null);
         views.setImageViewResource(2131363546, category != null ? category.getKind() : 2131232142);
         views.setTextViewText(2131363550, category != null ? BloodPressureClassifier.getUnitLabel() : null);
         views.setTextViewText(2131363547, AppContextHolder.getString(2131886176));
         String label;
         if (category != null) {
            label = category.getName();
         } else {
            label = null;
         }

         views.setTextViewText(2131363549, label);
      } else {
         // Empty state: the title goes to a different view id and a different image is shown, and
         // no category views are set.
         views.setTextViewText(2131363638, this.buildTitle());
         MiscHelpers.setTextFromResource(AppContextHolder.INSTANCE, 2131886180, views, 2131362436);
         views.setImageViewResource(2131362858, 2131231739);
         views.setOnClickPendingIntent(2131362436, this.buildClickIntent());
      }

   }

   public ConversionWidget() {
      HealthDataStore.sharedContainer.getClass();
      // The DAO is reached through IapSetup's network component; its database field is cast to the
      // Room implementation further down.
      MeasurementDao measurementDao = IapSetup.getNetworkComponent().measurementHolder.measurementDao;
      StringDecoder.decode("u6vFqrHMldOq1dnY17fdzdrXstnp1MiXytLXxIinzIXO4dnTlInKq9/T18rM2tXZ57fJ3cvJocTbx+/KxNnh6M3JiqrGhMjZ2tvTztbf3c7KlZPEqtLo1NLL6trJ267K58XIlNnYz+7ayNbS3rLXxIinzIXO69bpzb7Y0uetzMalhc664eLXzb3e2sXaqtrZz9ij09rOzdjlyLzP5srOmLbGiMncztbT2srNztvd1Z+IyazV4tPMue7Mz+q51NzKypfTx9fU3c7i4eThsc3KibS3iMbc1Nzc3ufR2Niy18SIrMu0u5i339fYzrzoy8nYvcbi2ZXCuq2vu5OmwYbrytHn59e80tfOk6itubyFusHCvLyJmw==");
      // StringDecoder.decode yields the SQL text; it has no placeholders, so acquire is given 0
      // arguments.
      String sql = StringDecoder.decode("u6vFqrHMldOq1dnY17fdzdrXstnp1MiXytLXxIinzIXO4dnTlInKq9/T18rM2tXZ57fJ3cvJocTbx+/KxNnh6M3JiqrGhMjZ2tvTztbf3c7KlZPEqtLo1NLL6trJ267K58XIlNnYz+7ayNbS3rLXxIinzIXO69bpzb7Y0uetzMalhc664eLXzb3e2sXaqtrZz9ij09rOzdjlyLzP5srOmLbGiMncztbT2srNztvd1Z+IyazV4tPMue7Mz+q51NzKypfTx9fU3c7i4eThsc3KibS3iMbc1Nzc3ufR2Niy18SIrMu0u5i339fYzrzoy8nYvcbi2ZXCuq2vu5OmwYbrytHn59e80tfOk6itubyFusHCvLyJmw==");
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      RoomDatabase database = (HealthDatabase_Impl) measurementDao.database;
      // The query runs synchronously on the constructing thread, and the assertion throws if that
      // thread is inside a Room coroutine transaction.
      database.assertNotSuspendingTransaction();
      Measurement latest = null;
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
         // Only the first row is used, read by position, so the query's first five columns must be
         // id, value, type, createdAt and updatedAt in that order; an empty result leaves
         // measurement null.
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            float value = cursor.getFloat(1);
            int type = cursor.getInt(2);
            long createdAt = cursor.getLong(3);
            long updatedAt = cursor.getLong(4);
            latest = new Measurement(id, value, type, createdAt, updatedAt);
         }
      } finally {
         cursor.close();
         query.release();
      }

      this.measurement = latest;
      // hasRecord starts true and is cleared when getTotalCount returns zero or less; a count of
      // 0, for example, selects the empty-state layout and title.
      boolean hasAny = true;
      if (IapSetup.getNetworkComponent().measurementHolder.measurementDao.getTotalCount() <= 0) {
         hasAny = false;
      }

      this.hasRecord = hasAny;
   }

   /**
    * Formats one of two string resources with the same argument string, chosen by hasRecord, so
    * the wording differs between the record and empty states.
    */
   public final String buildTitle() {
      String title;
      if (this.hasRecord) {
         title = AppContextHolder.getContext().getResources().getString(2131886178, AppContextHolder.getString(2131886641));
      } else {
         title = AppContextHolder.getContext().getResources().getString(2131886108, AppContextHolder.getString(2131886641));
      }

      return title;
   }
}
