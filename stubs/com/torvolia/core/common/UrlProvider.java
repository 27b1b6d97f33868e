// Stand-in for the torvolia mediation SDK (com.torvolia.core.common): the SDK's server addresses.
// This app configures none, so the tracking address is empty.
package com.torvolia.core.common;

public final class UrlProvider {
    private static final UrlProvider INSTANCE = new UrlProvider();

    private static volatile String trackingUrl = "";

    private UrlProvider() {
    }

    public static UrlProvider getInstance() {
        return INSTANCE;
    }

    public static String getTrackingUrl() {
        return trackingUrl;
    }
}
