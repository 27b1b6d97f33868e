/*
 * Declares read, insert and update of a single SelectorConfig win record.
 */
package app.database;

import app.ad.model.SelectorConfig;

public interface LogEventDao {
   SelectorConfig getWinRecord();

   void insertWin(SelectorConfig record);

   void updateWin(SelectorConfig record);
}
