/*
 * Builds a request whose body is a JSON document made from a JSON string plus extra parameters,
 * sent compressed to the tracking URL from UrlProvider. getUrl must run first: it parses jsonBody,
 * merges extraParams into it and stores the result in body, which getBody, setScenario and
 * onRequestFailed then read. Headers declare gzip JSON and add the device User-Agent when
 * UserAgentPolicy allows it. On failure the headers, body and URL go to RequestFailureRecorder,
 * and an error event is sent through EventTracker.
 */
package com.torvolia.basead.request;

import android.content.Context;
import android.text.TextUtils;


import com.torvolia.basead.util.UserAgentPolicy;
import com.torvolia.core.api.AdError;
import com.torvolia.core.common.offer.OfferStatus;
import com.torvolia.core.common.offer.SourceOffer;
import com.torvolia.core.common.offer.VideoOffer;
import com.torvolia.core.common.RequestFailureRecorder;
import com.torvolia.core.common.UrlProvider;
import com.torvolia.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class JsonPostRequest extends com.torvolia.core.common.net.BaseRequest {
    /**
     * Parsed and merged JSON; null until getUrl succeeds in parsing jsonBody.
     */
    JSONObject body;
    Map<String, Object> extraParams;
    /**
     * Raw JSON text, reparsed on every getUrl call, which replaces body and drops any scenario set
     * earlier.
     */
    String jsonBody;
    String url;
    VideoOffer requestInfo;
    int format;

    public JsonPostRequest(int adType, VideoOffer sectionRequestInfo, String str, Map<String, Object> map) {
        this.format = adType;
        this.requestInfo = sectionRequestInfo;
        this.extraParams = map;
        this.jsonBody = str;
    }

    @Override
    public final String getRequestId() {
        return null;
    }

    @Override
    public final int getMethod() {
        return 1;
    }

    @Override
    public final boolean shouldRetry(int r) {
        return false;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final String getPlacementId() {
        return null;
    }

    @Override
    public final void onRequestError(AdError adError) {
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return null;
    }

    @Override
    public final Object parseResponse(Object obj) {
        return null;
    }

    @Override
    public final byte[] getBody() {
        // body is assigned only in getUrl; until then an empty JSON object is sent.
        JSONObject jsonObject = this.body;
        return com.torvolia.core.common.net.BaseRequest.compress(jsonObject != null ? jsonObject.toString() : "{}");
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Content-Encoding gzip describes the compressed bytes that getBody returns.
        HashMap hashMap = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("Content-Encoding", "gzip"), new kotlin.Pair("Content-Type", "application/json;charset=utf-8"));
        VideoOffer baseAdRequestInfo = this.requestInfo;
        if (baseAdRequestInfo != null) {
            SourceOffer sourceOffer = baseAdRequestInfo.getSourceOffer();
            // The User-Agent header is only sent when the offer and ad format allow it
            if (sourceOffer != null && UserAgentPolicy.shouldAttach(this.format, sourceOffer)) {
                String userAgent = DeviceInfo.getUserAgent();
                if (!TextUtils.isEmpty(userAgent)) {
                    hashMap.put("User-Agent", userAgent);
                }
            }
        }
        return hashMap;
    }

    public final void setScenario(String str) {
        try {
            // Only takes effect after getUrl has built body; while body is null the put throws and
            // the catch just prints it.
            if (TextUtils.isEmpty(str)) return;
            this.body.put("scenario", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getUrl() {
        try {
            // When jsonBody is empty, body is left untouched, so it stays null if it was never
            // built.
            if (!TextUtils.isEmpty(this.jsonBody)) {
                JSONObject jsonObject = new JSONObject(this.jsonBody);
                this.body = jsonObject;
                // put overwrites, so extraParams win on shared keys: jsonBody {"a":1,"b":1} with
                // extraParams {b=2} gives {"a":1,"b":2}. A null extraParams throws here after body
                // is set, leaving just the parsed JSON.
                for (Map.Entry next : this.extraParams.entrySet()) {
                    jsonObject.put((String) next.getKey(), next.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UrlProvider.getInstance();
        // The URL never depends on jsonBody or extraParams; it is always the tracking URL.
        String trackingUrl = UrlProvider.getTrackingUrl();
        this.url = trackingUrl;
        return trackingUrl;
    }

    @Override
    public final void onRequestFailed(AdError adError) {
        JSONObject headersJson = new JSONObject();
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            try {
                Iterator<String> it = headers.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    headersJson.put(next, headers.get(next));
                }
            } catch (Exception ignored) {
            }
        }
        String headersString = headersJson.toString();
        // body is read before getUrl below reparses it, so the recorded body keeps any scenario
        // that was added.
        JSONObject bodyJson = this.body;
        String bodyString = bodyJson != null ? bodyJson.toString() : "";
        String requestUrl = getUrl();
        String statusMessage = OfferStatus.describe(1000);
        RequestFailureRecorder.getInstance().record(1, requestUrl, headersString, bodyString, statusMessage);
        // this.url was just refreshed by the getUrl call above.
        com.torvolia.core.common.track.EventTracker.trackRequestError("tk", adError.getPlatformCode(), adError.getPlatformMSG(), this.url, "", "1", "", null);
    }
}
