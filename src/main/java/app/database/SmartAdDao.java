/*
 * Declares bidding data calls: batch insert, update and wipe of TrackingRecord placements, lookups
 * by ad source with or without model, one Timestamp bidding rule, and custom win events read back
 * through getEntries.
 */
package app.database;

import app.ad.model.Timestamp;
import app.ad.model.TrackingRecord;
import event.TimedEvent;

import java.util.ArrayList;
import java.util.List;

public interface SmartAdDao {
   void insertAll(ArrayList records);

   TrackingRecord findByAdSourceAndModel(String adSource, String model);

   List findByAdSource(String adSource);

   void updateBiddingData(ArrayList records);

   void deleteAll();

   Timestamp getBiddingRule();

   void insertBiddingRule(Timestamp rule);

   void deleteAllBiddingRules();

   void insertCustomWin(TimedEvent event);

   List getEntries();
}
