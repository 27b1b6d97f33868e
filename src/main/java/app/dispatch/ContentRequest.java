/*
 * Sends one string as a JSON body of the form {"content": ...} and reports the current campaign
 * record's creativeType as its setting value; params and headers stay null.
 */
package app.dispatch;

import app.bootstrap.IapSetup;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public final class ContentRequest extends BaseMeasureBinding {
   public final String content;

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
            value = settings.creativeType;
         }
      }

      String result = value;
      // A missing config, a missing record or a null creativeType all yield an empty string, never
      // null.
      if(value == null) {
         result = "";
      }

      return result;
   }

   @Override
   public final String getBody() {
      try {
         JSONObject object = new JSONObject();
         // With org.json a null content removes the key rather than storing null, so the body
         // becomes {}.
         object.put("content", this.content);
         object.toString();
         return object.toString();
      } catch (Throwable error) {
         // Any failure, including JSONException, leaves unchecked through rethrow instead of being
         // wrapped.
         throw rethrow(error);
      }
   }

   public ContentRequest(OkHttpClient client, String content) {
      super(client);
      this.content = content;
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable itself is thrown; the return type only
      // lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
