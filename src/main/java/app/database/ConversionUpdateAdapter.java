/*
 * Room update adapter for ChartUpdateCallback rows in the Conversion table. bind fills the same
 * seven SET values as the insert adapter, in the same order. It then binds the entity's id again
 * as the eighth placeholder for the WHERE clause, so the row is found by its own id and id is
 * rewritten to the same value.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;

import ad.data.AppDataRepository;
import app.chart.ChartUpdateCallback;
import app.chart.Thresholds;
import app.dialog.DataUtils;
import app.util.MiscHelpers;
public final class ConversionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public final AppDataRepository owner;

   public ConversionUpdateAdapter(AppDataRepository owner, SmartDatabase_Impl db) {
      super(db);
      this.owner = owner;
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, Object entity) {
      ChartUpdateCallback actualEntity = (ChartUpdateCallback)entity;
      // Unlike the insert adapter there is no nullif here, so an id of 0 is bound as 0 and targets
      // a row whose id is 0.
      stmt.bindLong(1, actualEntity.eee);
      Object converters = this.owner.converters;
      stmt.bindString(2, DataUtils.joinToString(actualEntity.EE));
      stmt.bindString(3, DataUtils.joinToString(actualEntity.LLL));
      // A null Thresholds sends indices 4 to 7 to bindNulls; index 8 is bound afterwards in both
      // cases.
      Thresholds config = actualEntity.O;
      if (config != null) {
         stmt.bindLong(4, config.eee);
         stmt.bindDouble(5, config.EE);
         stmt.bindDouble(6, config.O);
         stmt.bindDouble(7, config.LLL);
      } else {
         MiscHelpers.bindNulls(stmt, 4, 5, 6, 7);
      }

      // This is the WHERE id = ? key; if it does not match a stored id the update touches no rows.
      stmt.bindLong(8, actualEntity.eee);
   }

   @Override
   public String createQuery() {
      // OR ABORT means a constraint conflict caused by the new values aborts the statement and
      // throws.
      return "UPDATE OR ABORT `Conversion` SET `id` = ?,`aeo` = ?,`ltv` = ?,`vovoSwitch` = ?,`vobaseThreshold` = ?,`vostepThreshold` = ?,`volastThreshold` = ? WHERE `id` = ?";
   }
}
