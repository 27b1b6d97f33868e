package com.torvolia.core.common.offer;

/**
 * An offer with a video, as one ad request returned it: the request's id, the tag its reports
 * carry, and how the video is rendered (1: played by the template itself).
 */
public abstract class VideoOffer extends AdOffer<OfferData> {
    public int renderMode;
    protected String requestId;
    protected String reportTag;

    public final String getRequestId() {
        return requestId;
    }

    public final String getReportTag() {
        return reportTag;
    }
}
