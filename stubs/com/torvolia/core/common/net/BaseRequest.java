// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.net): the description of one
// request to its servers (method 1 POST, 2 GET; url, headers, body) and the hooks its answer calls.
// Nothing here sends it: there is no ad server to reach.
package com.torvolia.core.common.net;

import android.content.Context;

import com.torvolia.core.api.AdError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public abstract class BaseRequest {
    /** The key the request's reports are filed under. */
    protected String requestKey = "";

    public abstract String getRequestId();

    public abstract int getMethod();

    public abstract boolean shouldRetry(int retryCount);

    public abstract Context getContext();

    public abstract String getPlacementId();

    public abstract void onRequestError(AdError adError);

    public abstract Map<String, Object> getExtraParams();

    public abstract Object parseResponse(Object response);

    public abstract byte[] getBody();

    public abstract Map<String, String> getHeaders();

    public abstract String getUrl();

    public abstract void onRequestFailed(AdError adError);

    /** The body as text, for logs. */
    public String getContentString() {
        byte[] body = getBody();
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }

    /** Told the HTTP status of the answer. */
    public void onStatusCode(int statusCode) {
    }

    /** The text gzip-compressed, as request bodies are sent. */
    public static byte[] compress(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes.toByteArray();
    }
}
