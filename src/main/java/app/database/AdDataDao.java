/*
 * Declares batch insert, lookup by ad source, last id and full wipe of ad data.
 */
package app.database;

import java.util.ArrayList;
import java.util.List;

public interface AdDataDao {
   void insertAll(ArrayList records);

   List findByAdSource(String source);

   long getLastId();

   void deleteAll2();
}
