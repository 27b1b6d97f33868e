/*
 * Holds the row of service URLs that the ad and analytics code reads. Each field is a final String
 * set once in the constructor. Nothing here checks or parses a value, so an empty or malformed URL
 * reaches whoever reads the field.
 */
package app.ad.model;

/** The AddressData row: the server addresses the ad and analytics code uses. */
public final class AddressData {
    public final long uid;
    public final String urlLog;
    public final String urlAttribution;
    public final String urlPrivacy;
    public final String urlTerms;
    public final String urlFeedback;
    public final String urlConfig;
    public final String urlFcm;
    public final String urlCustomBidding;
    public final String urlDisplayAd;
    public final String urlWinAd;
    public final String urlCloudConfig;

    /**
     * All eleven URLs are positional String parameters, so two swapped arguments still compile and
     * send requests to the wrong service.
     */
    public AddressData(long uid, String urlLog, String urlAttribution, String urlPrivacy, String urlTerms, String urlFeedback, String urlConfig, String urlFcm, String urlCustomBidding, String urlDisplayAd, String urlWinAd, String urlCloudConfig) {
        this.uid = uid;
        this.urlLog = urlLog;
        this.urlAttribution = urlAttribution;
        this.urlPrivacy = urlPrivacy;
        this.urlTerms = urlTerms;
        this.urlFeedback = urlFeedback;
        this.urlConfig = urlConfig;
        this.urlFcm = urlFcm;
        this.urlCustomBidding = urlCustomBidding;
        this.urlDisplayAd = urlDisplayAd;
        this.urlWinAd = urlWinAd;
        this.urlCloudConfig = urlCloudConfig;
    }
}
