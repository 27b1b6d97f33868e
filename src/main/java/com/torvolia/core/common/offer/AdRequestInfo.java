package com.torvolia.core.common.offer;

/**
 * One ad request: its id, the ad format it asks for and the placement's loading settings.
 */
public final class AdRequestInfo {
    public final String requestId;
    public final int adFormat;
    public final RequestConfig requestConfig;

    public AdRequestInfo(String requestId, int adFormat, RequestConfig requestConfig) {
        this.requestId = requestId;
        this.adFormat = adFormat;
        this.requestConfig = requestConfig;
    }
}
