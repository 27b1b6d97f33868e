// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): a Graph API request. There is
// no Graph API server here: a request never goes out, and its callback gets an error response.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    /** Sends the request in the background; here it cannot reach the server, so the callback gets an error. */
    public void executeAsync() {
        final GraphResponse response = new GraphResponse(null,
                new FacebookRequestError(-1, "No Graph API server can be reached: " + httpMethod + " " + graphPath));
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
        }
    }

    @Override
    public String toString() {
        return "{Request:  accessToken: " + (accessToken == null ? "null" : accessToken)
                + ", graphPath: " + graphPath + ", httpMethod: " + httpMethod + ", parameters: " + parameters + "}";
    }

    /** Receives the response of a request. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
