package app.dispatch;

import app.ad.model.AccountInfo;
import app.bootstrap.IapSetup;
import app.settings.ResultListener;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import event.SlotInfo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * One upload request: the subclass gives the address (getSettingValue), the query parameters, the
 * headers and the JSON body; send posts it with the shared client and reads the server's
 * {code, msg, data} answer into a SlotInfo. An empty address sends nothing and fails at once.
 */
public abstract class BaseMeasureBinding {
   private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

   public final OkHttpClient client;
   public final AccountInfo accountInfo;

   public BaseMeasureBinding(OkHttpClient client) {
      this.client = client;
      this.accountInfo = IapSetup.getAppComponent().appConfig;
   }

   public abstract LinkedHashMap getParams();

   public abstract LinkedHashMap getHeaders();

   public abstract String getBody();

   public abstract String getSettingValue();

   public final String getUrl() {
      return getSettingValue();
   }

   public final String getGoogleId() {
      try {
         String id = AdvertisingIdClient.getAdvertisingIdInfo(IapSetup.getAppComponent().getApplication()).getId();
         return id == null ? "" : id;
      } catch (Exception e) {
         return "";
      }
   }

   public final Request buildRequest(String url) {
      HttpUrl.Builder address = HttpUrl.get(url).newBuilder();
      Map params = getParams();
      if (params != null) {
         for (Object entry : params.entrySet()) {
            Map.Entry param = (Map.Entry) entry;
            address.addQueryParameter(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
         }
      }
      Request.Builder builder = new Request.Builder().url(address.build());
      Map headers = getHeaders();
      if (headers != null) {
         for (Object entry : headers.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            builder.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
         }
      }
      return builder.post(RequestBody.create(getBody(), JSON)).build();
   }

   /** Sends the request on the calling thread and returns the answer. */
   public final SlotInfo send() {
      String url = getUrl();
      if (url == null || url.isEmpty()) {
         return new SlotInfo(-1, "", -99, "url is empty", "");
      }
      try (Response response = client.newCall(buildRequest(url)).execute()) {
         return read(response);
      } catch (Exception e) {
         return new SlotInfo(-1, String.valueOf(e.getMessage()), -99, String.valueOf(e), "");
      }
   }

   /** Sends the request (the name the token refresh of SyncReceiver uses). */
   public final void refreshToken(ResultListener listener) {
      send(listener);
   }

   /** Sends the request on the client's threads (the name the feedback form uses). */
   public final void enqueue(ResultListener listener) {
      send(listener);
   }

   /**
    * Sends the request on the client's threads. An answer with code 200 goes to onKeyedResult
    * with the answer's text, anything else to onResult.
    */
   public final void send(ResultListener listener) {
      String url = getUrl();
      if (url == null || url.isEmpty()) {
         listener.onResult(new SlotInfo(-1, "", -99, "url is empty", ""));
         return;
      }
      Request request;
      try {
         request = buildRequest(url);
      } catch (Exception e) {
         listener.onResult(new SlotInfo(-1, String.valueOf(e.getMessage()), -99, String.valueOf(e), ""));
         return;
      }
      client.newCall(request).enqueue(new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            listener.onResult(new SlotInfo(-1, String.valueOf(e.getMessage()), -99, String.valueOf(e), ""));
         }

         @Override
         public void onResponse(Call call, Response response) {
            SlotInfo result;
            try (Response r = response) {
               result = read(r);
            } catch (Exception e) {
               result = new SlotInfo(response.code(), response.message(), -99, String.valueOf(e), "");
            }
            if (result.getIndex() == 200) {
               listener.onKeyedResult(result.getFooter(), result);
            } else {
               listener.onResult(result);
            }
         }
      });
   }

   /**
    * Reads the server's answer {code, msg, data}: the result carries the HTTP code and message,
    * the answer's code and msg, its data and the whole text.
    */
   private static SlotInfo read(Response response) throws IOException, org.json.JSONException {
      if (!response.isSuccessful()) {
         return new SlotInfo(response.code(), response.message(), -99, "response is fail", "");
      }
      ResponseBody body = response.body();
      String text = body == null ? null : body.string();
      if (text == null || text.isEmpty()) {
         return new SlotInfo(response.code(), response.message(), -99, "response data is empty", "");
      }
      JSONObject json = new JSONObject(text);
      return new SlotInfo(response.code(), response.message(), json.optInt("code"), json.optString("msg"),
            json.optString("data"), text);
   }
}
