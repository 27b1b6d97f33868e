/*
 * Declares storage for EventRecord rows: insert, an int-returning update keyed by id, time window
 * and type, reads since a start time, counts and deletes.
 */
package app.database;

import app.ad.model.EventRecord;

import java.util.List;

public interface BiddingDataDao {
   void insertRecord(EventRecord record);

   int updateRecord(int count, String id, long startTime, long endTime, int type);

   List getRecordsSince(long startTime);

   int countRecords(int type, long startTime, long endTime);

   void deleteRecords(List records);
}
