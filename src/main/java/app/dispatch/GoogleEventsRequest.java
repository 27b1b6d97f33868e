/*
 * Builds a batch upload of event records: each EventRecord in the list becomes one JSON object in
 * an array, and the serialised array is passed with the bound account's userId to LLL.eee, whose
 * result is the body. Headers always carry dataType=n, params carry googleId from getGoogleId, and
 * the setting value is the current campaign record's placementId or an empty string.
 */
package app.dispatch;

import app.bootstrap.IapSetup;
import event.EventRecord;
import app.ad.model.AccountInfo;
import app.ad.model.CampaignRecord;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoogleEventsRequest extends BaseMeasureBinding {
   public final List events;

   @Override
   public final LinkedHashMap getHeaders() {
      LinkedHashMap headers = new LinkedHashMap();
      headers.put("dataType", "n");
      return headers;
   }

   @Override
   public final LinkedHashMap getParams() {
      LinkedHashMap params = new LinkedHashMap();
      // getGoogleId is inherited; its value goes out as the googleId param.
      params.put("googleId", this.getGoogleId());
      return params;
   }

   @Override
   public final String getSettingValue() {
      IapSetup.helper.getClass();
      String value = null;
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
         JSONArray array = new JSONArray();
         // A null list throws NullPointerException here; an empty list gives the body built from
         // "[]".
         Iterator iterator = this.events.iterator();

         while(iterator.hasNext()) {
            // Every element must be an EventRecord, or the cast throws ClassCastException, which
            // escapes through rethrow.
            EventRecord record = (EventRecord)iterator.next();
            JSONObject object = new JSONObject();
            // eventName, eventCate, eventAction and eventStamp are written for every record,
            // filled from requestId, placement, campaign and sentAt in that order.
            object.put("eventName", record.requestId);
            object.put("eventCate", record.placement);
            object.put("eventAction", record.campaign);
            object.put("eventStamp", record.sentAt);
            // Optional string fields are added only when non-empty; each must be non-null, since
            // length() on null throws.
            if(record.network.length() > 0) {
               object.put("eventExtra1", record.network);
            }

            if(record.category.length() > 0) {
               object.put("eventExtra2", record.category);
            }

            if(record.status.length() > 0) {
               object.put("eventExtra3", record.status);
            }

            if(record.region.length() > 0) {
               object.put("eventExtra4", record.region);
            }

            if(record.appVersion.length() > 0) {
               object.put("eventExtra5", record.appVersion);
            }

            if(record.deviceModel.length() > 0) {
               object.put("eventExtraJson", record.deviceModel);
            }

            // The price is sent as a double, so an integer price 5 becomes 5.0; a null price
            // leaves out eventValue.
            Number price = record.price;
            if(price != null) {
               object.put("eventValue", price.doubleValue());
            }

            if(record.currency.length() > 0) {
               object.put("eventTransactionId", record.currency);
            }

            if(record.source.length() > 0) {
               object.put("eventCurrency", record.source);
            }

            if(record.country.length() > 0) {
               object.put("eventPlatform", record.country);
            }

            // e_tag is written for every record, whatever extra holds.
            object.put("e_tag", record.extra);
            array.put(object);
         }

         array.toString();
         String json = array.toString();
         AccountInfo info = this.accountInfo;
         String key;
         // Without a bound AccountInfo the key handed to LLL.eee is null.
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

   public GoogleEventsRequest(List events, OkHttpClient client) {
      super(client);
      this.events = events;
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
