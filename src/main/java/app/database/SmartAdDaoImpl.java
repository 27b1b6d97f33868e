/*
 * Implements SmartAdDao and AdPlacementStore over Room, turning each call into one SQL operation
 * on the shared database. Every write runs inside an explicit transaction that is marked
 * successful only after its adapter or statement finishes, so a throw rolls the write back. Every
 * read acquires a RoomSQLiteQuery, maps cursor rows by column name or position, and closes the
 * cursor and releases the query in a finally block. Adapters and delete statements are built once
 * in the constructor and reused across calls, and the two AdPlacementStore methods delegate to the
 * CBiddingData lookups.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvelio.bloodpressure.health.helper.database.SmartDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.ad.model.Timestamp;
import app.ad.model.TrackingRecord;
import dao.AdPlacementStore;
import event.TimedEvent;

public final class SmartAdDaoImpl implements SmartAdDao, AdPlacementStore {
   /**
    * Every method calls assertNotSuspendingTransaction on this database before touching SQL.
    */
   public final SmartDatabase_Impl database;
   /**
    * The second constructor argument (1, 0, 2 for inserts, 0 for the update adapter) is the only
    * thing distinguishing these adapters here, so keep each number paired with the field that uses
    * it.
    */
   public final MultiEntityInsertAdapter customWinInsertAdapter;
   public final MultiEntityInsertAdapter biddingDataInsertAdapter;
   public final MultiEntityInsertAdapter biddingRuleInsertAdapter;
   public final MultiEntityDeleteUpdateAdapter updateAdapter;
   /**
    * Type 2 makes DeleteAllStatement produce delete from CBiddingData.
    */
   public final DeleteAllStatement deleteAllBiddingDataStatement;
   /**
    * Type 1 makes DeleteAllStatement produce delete from CBiddingRule.
    */
   public final DeleteAllStatement deleteAllRulesStatement;

   /**
    * No SQL runs here; the shared statements are only prepared when first acquired.
    */
   public SmartAdDaoImpl(SmartDatabase_Impl database) {
      this.database = database;
      this.customWinInsertAdapter = new MultiEntityInsertAdapter(database, 1);
      this.biddingDataInsertAdapter = new MultiEntityInsertAdapter(database, 0);
      this.biddingRuleInsertAdapter = new MultiEntityInsertAdapter(database, 2);
      this.updateAdapter = new MultiEntityDeleteUpdateAdapter(database, 0);
      this.deleteAllBiddingDataStatement = new DeleteAllStatement(database, 2);
      this.deleteAllRulesStatement = new DeleteAllStatement(database, 1);
   }

   @Override
   public void deleteAll() {
      RoomDatabase db = this.database;
      // Throws if this thread is inside a Room coroutine transaction, where this blocking call is
      // not allowed.
      db.assertNotSuspendingTransaction();
      // Acquired before the try, so the outer finally releases only a statement that was actually
      // obtained.
      SupportSQLiteStatement statement = this.deleteAllBiddingDataStatement.acquire();

      try {
         db.beginTransaction();

         try {
            // setTransactionSuccessful comes after the delete, so if executeUpdateDelete throws,
            // endTransaction rolls the delete back.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         // Returning the statement lets the next call reuse the compiled DELETE instead of
         // preparing it again.
         this.deleteAllBiddingDataStatement.release(statement);
      }

   }

   @Override
   public void deleteAllBiddingRules() {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteAllRulesStatement.acquire();

      try {
         db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         this.deleteAllRulesStatement.release(statement);
      }

   }

   @Override
   public void insertCustomWin(TimedEvent event) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.customWinInsertAdapter.insert(event);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }

   @Override
   public void insertAll(ArrayList records) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.biddingDataInsertAdapter.insert(records);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }

   @Override
   public void insertBiddingRule(Timestamp rule) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.biddingRuleInsertAdapter.insert(rule);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }

   @Override
   public List getEntries() {
      String sql = "select * from CustomWinBiddingData where bidAction==?";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
      // The method takes no parameter, so this filter value is fixed at 2.
      query.bindLong(1, 2L);
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      // The cursor is used live rather than copied, so the finally below must close it.
      Cursor cursor = DBUtil.query(db, query, false, null);
      ArrayList result;

      try {
         // Column indices are resolved by name once, before the loop; getColumnIndexOrThrow throws
         // if a column is missing instead of reading the wrong data.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int winBidImpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "winBidImpId");
         int bidActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bidAction");
         int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
         // Pre-sized to the row count; for example, 3 matching rows give an initial capacity of 3.
         result = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            long uid = cursor.getLong(uidIndex);
            String winBidImpId = cursor.getString(winBidImpIdIndex);
            int bidAction = cursor.getInt(bidActionIndex);
            long updateTime = cursor.getLong(updateTimeIndex);
            result.add(new TimedEvent(uid, winBidImpId, bidAction, updateTime));
         }
      } finally {
         cursor.close();
         // Returns the query object to RoomSQLiteQuery's shared pool; it must not be used after
         // this point.
         query.release();
      }

      return result;
   }

   @Override
   public TrackingRecord findByAdSourceAndModel(String adSource, String model) {
      String sql = "select * from CBiddingData where adSource==? and model==? limit 1";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
      query.bindString(1, adSource);
      query.bindString(2, model);
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      TrackingRecord record = null;
      Cursor cursor = DBUtil.query(db, query, false, null);

      try {
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int adSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adSource");
         int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
         int adIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adId");
         int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
         int validTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validTime");
         // moveToFirst is false on an empty result, which leaves record null.
         if (cursor.moveToFirst()) {
            long uid = cursor.getLong(uidIndex);
            String source = cursor.getString(adSourceIndex);
            int num = cursor.getInt(numIndex);
            String adId = cursor.getString(adIdIndex);
            String modelName = cursor.getString(modelIndex);
            int validTime = cursor.getInt(validTimeIndex);
            record = new TrackingRecord(uid, source, num, adId, modelName, validTime);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return record;
   }

   @Override
   public void updateBiddingData(ArrayList records) {
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      db.beginTransaction();

      try {
         this.updateAdapter.handleMultiple(records);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

   }

   @Override
   public List findByAdSource(String adSource) {
      String sql = "select * from CBiddingData where adSource==?";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
      query.bindString(1, adSource);
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(db, query, false, null);
      ArrayList result;

      try {
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int adSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adSource");
         int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
         int adIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adId");
         int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
         int validTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validTime");
         result = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            long uid = cursor.getLong(uidIndex);
            String source = cursor.getString(adSourceIndex);
            int num = cursor.getInt(numIndex);
            String adId = cursor.getString(adIdIndex);
            String model = cursor.getString(modelIndex);
            int validTime = cursor.getInt(validTimeIndex);
            result.add(new TrackingRecord(uid, source, num, adId, model, validTime));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public Timestamp getBiddingRule() {
      String sql = "select `CBiddingRule`.`uid` AS `uid`, `CBiddingRule`.`taskInterval` AS `taskInterval`, `CBiddingRule`.`initInterval` AS `initInterval` from CBiddingRule";
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      RoomDatabase db = this.database;
      db.assertNotSuspendingTransaction();
      Timestamp rule = null;
      Cursor cursor = DBUtil.query(db, query, false, null);

      try {
         if (cursor.moveToFirst()) {
            long uid = cursor.getLong(0);
            int taskInterval = cursor.getInt(1);
            int initInterval = cursor.getInt(2);
            rule = new Timestamp(uid, taskInterval, initInterval);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return rule;
   }

   /** The bidding placement of a source for a format (model). */
   @Override
   public TrackingRecord findPlacement(String adSource, String model) {
      return findByAdSourceAndModel(adSource, model);
   }

   /** All bidding placements of a source. */
   @Override
   public List getPlacements(String adSource) {
      return findByAdSource(adSource);
   }
}
