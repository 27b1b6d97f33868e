// Stand-in for the torvolia mediation SDK (com.torvolia.core.api): TUAdInfo, what is known of a shown
// ad. The placeholder ads come from no network and earn nothing.
package com.torvolia.core.api;

public class TUAdInfo {
    private final String placementId;
    private final String format;

    public TUAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "";
    }

    public String getCurrency() {
        return "";
    }

    public double getPublisherRevenue() {
        return 0.0;
    }
}
