// Stand-in for Firebase Remote Config's fetch handler (firebase-config, not served here). There is no
// config server here, so nothing fetches; the app names only the response type.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
