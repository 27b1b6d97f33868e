/*
 * Describes one attribution report. The constructor stores the install's referrer, install flag,
 * campaign, source and medium. getBody serialises them as one JSON object, and getSettingValue
 * supplies the current placement id. Headers and params are left null for the base binding.
 */
package app.dispatch;

import app.bootstrap.IapSetup;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Reports the install's referrer and campaign to the attribution address of the config.
 */
public final class SlotRequest extends BaseMeasureBinding {
   public final String referrer;
   public final boolean installFlag;
   public final String campaign;
   public final String source;
   public final String medium;

   @Override
   public final LinkedHashMap getHeaders() {
      return null;
   }

   @Override
   public final LinkedHashMap getParams() {
      return null;
   }

   @Override
   public final String getSettingValue() {
      // Throws NullPointerException before anything else when IapSetup.helper is unset.
      IapSetup.helper.getClass();
      String value = null;
      // With no app config or no current record, value stays null and then falls back to the empty
      // string, so the result is never null.
      if(IapSetup.getAppComponent().appConfig != null) {
         CampaignRecord settings = AccountInfo.getCurrent();
         if(settings != null) {
            value = settings.placementId;
         }
      }

      String result = value;
      if(value == null) {
         result = "";
      }

      return result;
   }

   @Override
   public final String getBody() {
      try {
         JSONObject object = new JSONObject();
         object.put("referrer", this.referrer);
         object.put("installFlag", this.installFlag);
         object.put("campaign", this.campaign);
         object.put("source", this.source);
         object.put("medium", this.medium);
         return object.toString();
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public SlotRequest(OkHttpClient client, String referrer, boolean installFlag, String campaign, String source, String medium) {
      super(client);
      this.referrer = referrer;
      this.installFlag = installFlag;
      this.campaign = campaign;
      this.source = source;
      this.medium = medium;
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
