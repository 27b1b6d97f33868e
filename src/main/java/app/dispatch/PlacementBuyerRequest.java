/*
 * Requests ads for one placement: the body is a JSON object with the placementId, buyer tokens,
 * ifa and requested ad count, plus test=1 when the app config is enabled, serialised and passed
 * with the bound account's userId to LLL.eee. Headers and params are null; the setting value is
 * the current campaign record's osVersion or an empty string.
 */
package app.dispatch;

import app.bootstrap.IapSetup;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public final class PlacementBuyerRequest extends BaseMeasureBinding {
   public final JSONObject buyerTokens;
   public final int adNum;
   public final String ifa;
   public final String placementId;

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
      IapSetup.helper.getClass();
      String value = null;
      if(IapSetup.getAppComponent().appConfig != null) {
         CampaignRecord settings = AccountInfo.getCurrent();
         if(settings != null) {
            value = settings.osVersion;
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
         object.put("placementId", this.placementId);
         // buyerTokens is nested as a JSON object, not as a string.
         object.put("buyerTokens", this.buyerTokens);
         object.put("ifa", this.ifa);
         object.put("adNum", this.adNum);
         IapSetup.helper.getClass();
         // The test flag comes from the global app config, which is separate from the accountInfo
         // that supplies the key below.
         AccountInfo info = IapSetup.getAppComponent().appConfig;
         // A missing config or enabled set to false leaves test out entirely rather than sending
         // 0.
         if(info != null && info.enabled) {
            object.put("test", 1);
         }

         object.toString();
         String json = object.toString();
         // Reassigning info switches from the global config to this request's bound account, so
         // the key never comes from the config.
         info = this.accountInfo;
         String key;
         if(info != null) {
            key = info.userId;
         } else {
            key = null;
         }

         return com.bumptech.glide.LLL.eee(json, key);
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public PlacementBuyerRequest(String placementId, JSONObject buyerTokens, String ifa, int adNum, OkHttpClient client) {
      super(client);
      this.placementId = placementId;
      this.buyerTokens = buyerTokens;
      this.ifa = ifa;
      this.adNum = adNum;
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
