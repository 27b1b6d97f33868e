/*
 * Reports winning impression ids: the list becomes {"winBidImpIds": [...]}, which is serialised
 * and passed with the bound account's userId to LLL.eee to form the body. It matches ImpIdsRequest
 * except that it accepts any List and its setting value is the current campaign record's
 * userAgent.
 */
package app.dispatch;

import app.bootstrap.IapSetup;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WinBidRequest extends BaseMeasureBinding {
   public final List impIds;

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
            value = settings.userAgent;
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
         // The ids keep list order, so a list [a, b] becomes "winBidImpIds": [a, b].
         object.put("winBidImpIds", new JSONArray(this.impIds));
         object.toString();
         String json = object.toString();
         AccountInfo info = this.accountInfo;
         String key;
         // Without a bound AccountInfo the key passed on is null.
         if(info != null) {
            key = info.userId;
         } else {
            key = null;
         }

         return com.bumptech.glide.LLL.eee(json, key);
      } catch (Throwable error) {
         // JSON errors and failures inside LLL.eee both leave unchecked through rethrow.
         throw rethrow(error);
      }
   }

   public WinBidRequest(List impIds, OkHttpClient client) {
      super(client);
      this.impIds = impIds;
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
