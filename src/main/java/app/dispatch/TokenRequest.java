/*
 * Carries a token only as the token param, with no headers and an empty body; the setting value is
 * the current campaign record's country or an empty string.
 */
package app.dispatch;

import app.bootstrap.IapSetup;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class TokenRequest extends BaseMeasureBinding {
   public final String token;

   @Override
   public final LinkedHashMap getHeaders() {
      return null;
   }

   @Override
   public final LinkedHashMap getParams() {
      // A fresh map is built on each call, so changes a caller makes to one result do not reach
      // the next.
      LinkedHashMap params = new LinkedHashMap();
      params.put("token", this.token);
      return params;
   }

   @Override
   public final String getSettingValue() {
      IapSetup.helper.getClass();
      String value = null;
      if(IapSetup.getAppComponent().appConfig != null) {
         CampaignRecord settings = AccountInfo.getCurrent();
         if(settings != null) {
            // Only country is read; a missing config, a missing record or a null country all give
            // an empty string.
            value = settings.country;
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
      return "";
   }

   public TokenRequest(OkHttpClient client, String token) {
      super(client);
      this.token = token;
   }
}
