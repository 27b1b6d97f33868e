/*
 * Declares storage for win events: single and batch insert, reads since a start time or by status,
 * a count, lookup by impression id, and selective or full delete.
 */
package app.database;

import event.EventRecord;
import event.LabeledTimestamp;

import java.util.ArrayList;
import java.util.List;

public interface WinBiddingDao {
   void insertWin(EventRecord record);

   List getRecordsSince(long startTime);

   int countSince(long startTime);

   void deleteRecords(List<Object> records);

   List queryByStatus(int state, long startTime);

   void insertAll2(ArrayList records);

   LabeledTimestamp findByImpId(String impId);

   void deleteAll();
}
