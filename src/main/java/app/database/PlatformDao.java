/*
 * Declares insert, read and full wipe of a stored EventWindow level.
 */
package app.database;

import event.EventWindow;

public interface PlatformDao {
   void insertLevel(EventWindow level);

   EventWindow getLevel();

   void deleteAll2();
}
