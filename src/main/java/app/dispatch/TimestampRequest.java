/*
 * Sends no body and no params; the timestamp given to the constructor travels only as the u_t
 * header, and the setting value is the current campaign record's region or an empty string.
 */
package app.dispatch;

import app.bootstrap.IapSetup;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class TimestampRequest extends BaseMeasureBinding {
   public final long timestamp;

   @Override
   public final LinkedHashMap getHeaders() {
      LinkedHashMap headers = new LinkedHashMap();
      // The long is written in decimal, so a timestamp of 42 becomes the header value "42"; a new
      // map is built on each call.
      headers.put("u_t", String.valueOf(this.timestamp));
      return headers;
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
            // Only region is read; a null region becomes an empty string below.
            value = settings.region;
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

   public TimestampRequest(OkHttpClient client, long timestamp) {
      super(client);
      this.timestamp = timestamp;
   }
}
