/*
 * Declares save, read-back and full wipe of a stored CampaignRecord configuration.
 */
package app.database;

import app.ad.model.CampaignRecord;

public interface ConfigDao {
   void saveConfig(CampaignRecord config);

   CampaignRecord getConfig();

   void deleteAll2();
}
