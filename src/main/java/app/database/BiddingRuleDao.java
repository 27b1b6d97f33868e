/*
 * Declares bulk insert, lookup of one MetricsRecord by platform and id, and full wipe.
 */
package app.database;

import app.ad.model.MetricsRecord;

import java.util.ArrayList;

public interface BiddingRuleDao {
   void insertAll(ArrayList rules);

   MetricsRecord findRule(int platform, String id);

   void deleteAll2();
}
