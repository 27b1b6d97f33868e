/*
 * Reusable Room statement that empties one whole table, with the table chosen by queryType at
 * construction. SharedSQLiteStatement keeps one compiled query per instance, so each table needs
 * its own instance. SmartAdDaoImpl, for example, builds one with 2 for CBiddingData and one with 1
 * for CBiddingRule.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
   /**
    * Fixed for the life of the instance; 0 to 7 select the listed tables, and any other value,
    * negatives included, deletes from AddressData.
    */
   public final int queryType;

   public DeleteAllStatement(RoomDatabase database, int queryType) {
      super(database);
      this.queryType = queryType;
   }

   @Override
   public String createQuery() {
      switch(this.queryType) {
      case 0:
         return "delete from Conversion";
      case 1:
         return "delete from CBiddingRule";
      case 2:
         return "delete from CBiddingData";
      case 3:
         return "delete from CmsConfig";
      case 4:
         return "delete from CmsLevel";
      case 5:
         return "delete from AdPlatformRuleData";
      case 6:
         return "delete from SmartAdData";
      case 7:
         return "delete from BlackLogEvent";
      default:
         return "delete from AddressData";
      }
   }
}
