/*
 * Room insertion adapter for ChartUpdateCallback entities in the Conversion table. bind copies one
 * entity into the seven placeholders of createQuery in column order: the id, the two joined lists
 * for aeo and ltv, then the four Thresholds values.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;

import ad.data.AppDataRepository;
import app.chart.ChartUpdateCallback;
import app.chart.Thresholds;
import app.dialog.DataUtils;
import app.util.MiscHelpers;
public final class ConversionInsertAdapter extends EntityInsertionAdapter {
   public final AppDataRepository owner;

   public ConversionInsertAdapter(AppDataRepository owner, SmartDatabase_Impl db) {
      super(db);
      this.owner = owner;
   }

   @Override
   public void bind(SupportSQLiteStatement stmt, Object entity) {
      ChartUpdateCallback actualEntity = (ChartUpdateCallback)entity;
      // This value feeds nullif(?, 0), so an id of 0 is written as NULL rather than 0.
      stmt.bindLong(1, actualEntity.eee);
      Object converters = this.owner.converters;
      // Each list is stored as one string via DataUtils.joinToString; aeo receives EE and ltv
      // receives LLL.
      stmt.bindString(2, DataUtils.joinToString(actualEntity.EE));
      stmt.bindString(3, DataUtils.joinToString(actualEntity.LLL));
      Thresholds config = actualEntity.O;
      // Thresholds is optional; when it is null, indices 4 to 7 go to MiscHelpers.bindNulls
      // instead of reading fields.
      if (config != null) {
         stmt.bindLong(4, config.eee);
         stmt.bindDouble(5, config.EE);
         stmt.bindDouble(6, config.O);
         stmt.bindDouble(7, config.LLL);
      } else {
         MiscHelpers.bindNulls(stmt, 4, 5, 6, 7);
      }

   }

   @Override
   public String createQuery() {
      // With OR ABORT, a constraint conflict aborts this statement and throws rather than
      // replacing the existing row.
      return "INSERT OR ABORT INTO `Conversion` (`id`,`aeo`,`ltv`,`vovoSwitch`,`vobaseThreshold`,`vostepThreshold`,`volastThreshold`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
   }
}
