/*
 * Builds a request with an empty body whose URL is a template: getUrl substitutes each {key} with
 * the matching params value and keeps the result in url. Headers carry only the device User-Agent,
 * added when UserAgentPolicy allows it for the format and source offer; without requestInfo there
 * are none. When reporting is switched on with setReportEnabled, onStatusCode passes the current
 * headers as JSON to HeaderReporter, along with requestKey and the offer's report tag.
 */
package com.torvolia.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.basead.util.UserAgentPolicy;
import com.torvolia.core.api.AdError;
import com.torvolia.core.common.offer.SourceOffer;
import com.torvolia.core.common.offer.VideoOffer;
import com.torvolia.core.common.HeaderReporter;
import com.torvolia.core.common.util.DeviceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UrlTemplateRequest extends com.torvolia.core.common.net.BaseRequest{
    private static String typeName = "oo";
    VideoOffer requestInfo;
    String url;
    int format;
    Map<String, Object> params;
    /**
     * Off by default, so onStatusCode reports nothing until setReportEnabled(true) is called.
     */
    boolean reportEnabled = false;

    public UrlTemplateRequest(int adType, String str, VideoOffer sectionRequestInfo, Map<String, Object> map) {
        this.format = adType;
        this.url = str;
        this.requestInfo = sectionRequestInfo;
        this.params = map;
    }

    private void reportHeaders() {
        String headersJson;
        try {
            headersJson = new JSONObject(getHeaders()).toString();
        } catch (Throwable e) {
            headersJson = new JSONObject().toString();
        }
        HeaderReporter.getInstance().report(requestKey, headersJson, this.requestInfo.getReportTag());
    }

    @Override
    public final String getRequestId() {
        return null;
    }

    @Override
    public final int getMethod() {
        return 2;
    }

    @Override
    public final boolean shouldRetry(int r) {
        return false;
    }

    @Override
    public final byte[] getBody() {
        return new byte[0];
    }

    @Override
    public final String getContentString() {
        return "";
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
    public final Map<String, String> getHeaders() {
        VideoOffer requestInfo = this.requestInfo;
        if (requestInfo != null) {
            // With requestInfo present, an empty map is returned even when no User-Agent is added;
            // the result is null only when requestInfo is null.
            Map<String, String> hashMap = new HashMap();
            SourceOffer sourceOffer = requestInfo.getSourceOffer();
            if (sourceOffer != null && UserAgentPolicy.shouldAttach(this.format, sourceOffer)) {
                String userAgent = DeviceInfo.getUserAgent();
                if (!TextUtils.isEmpty(userAgent)) {
                    hashMap.put("User-Agent", userAgent);
                }
            }
            return hashMap;
        }
        return null;
    }

    @Override
    public final String getUrl() {
        // Nothing is substituted when params is null or url is empty; url is returned as it
        // stands.
        if (this.params != null && !TextUtils.isEmpty(this.url)) {
            try {
                // Replaces each {key} placeholder in the URL with its parameter value
                Iterator<Map.Entry<String, Object>> it = this.params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> next = it.next();
                    // Keys go into a regex and values act as a replacement string, so regex
                    // metacharacters in a key or $ and \ in a value are interpreted. A value that
                    // is not a String makes the cast throw; the catch below absorbs it, and the
                    // entries not yet applied are skipped. Example: url "/v/{id}" with params
                    // {id="42"} becomes "/v/42"; because url itself is overwritten, later calls
                    // find no placeholders left.
                    this.url = this.url.replaceAll("\\{" + next.getKey() + "\\}", (String) next.getValue());
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return this.url;
    }

    @Override
    public final void onRequestFailed(AdError adError) {

    }

    public final void setReportEnabled(boolean enable) {
        this.reportEnabled = enable;
    }

    @Override
    public final void onStatusCode(int i) {
        if (this.reportEnabled) {
            JSONObject headersJson;
            HeaderReporter.getInstance();
            // Request headers are only reported for status codes the reporter accepts
            if (HeaderReporter.isReportable(i) && this.requestInfo != null) {
                try {
                    // If the headers cannot become JSON, the report still goes out with an empty
                    // object.
                    headersJson = new JSONObject(getHeaders());
                } catch (Throwable e) {
                    headersJson = new JSONObject();
                }
                HeaderReporter.getInstance().report(requestKey, headersJson.toString(), this.requestInfo.getReportTag());
            }
        }
    }
}
