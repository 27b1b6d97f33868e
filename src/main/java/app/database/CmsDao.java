/*
 * Declares bulk insert, full read-back and full wipe of stored level entries.
 */
package app.database;

import java.util.ArrayList;
import java.util.List;

public interface CmsDao {
   void insertAll(ArrayList levels);

   List getAllCms();

   void deleteAll2();
}
