/*
 * Supplies a request with no params, headers or body; its only varying part is the setting value,
 * the current campaign record's appVersion, or an empty string when the app config or that record
 * is absent.
 */
package app.dispatch;

import app.bootstrap.IapSetup;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class AdTokenRequest extends BaseMeasureBinding {

   @Override
   public final LinkedHashMap getParams() {
      return null;
   }

   @Override
   public final String getBody() {
      return "";
   }

   @Override
   public final LinkedHashMap getHeaders() {
      return null;
   }

   @Override
   public final String getSettingValue() {
      // Calling getClass dereferences helper, so a null helper throws NullPointerException before
      // any lookup.
      IapSetup.helper.getClass();
      String value = null;
      if(IapSetup.getAppComponent().appConfig != null) {
         CampaignRecord settings = AccountInfo.getCurrent();
         if(settings != null) {
            value = settings.appVersion;
         }
      }

      String result = value;
      // A null appVersion also ends up as an empty string, so callers never get null.
      if(value == null) {
         result = "";
      }

      return result;
   }

   public AdTokenRequest(OkHttpClient client) {
      super(client);
   }
}
