package app.ad.model;

/** The ad switches of one network group, embedded in AdRuleData. */
public final class AdSwitch {
    public final int appOpenAdSwitch;
    public final int cBiddingSwitch;
    public final int cBiddingApiSwitch;
    public final int cBiddingNativeSwitch;
    public final int cBiddingBannerSwitch;
    public final int cBiddingEstimateSwitch;

    public AdSwitch(int appOpenAdSwitch, int cBiddingSwitch, int cBiddingApiSwitch, int cBiddingNativeSwitch, int cBiddingBannerSwitch, int cBiddingEstimateSwitch) {
        this.appOpenAdSwitch = appOpenAdSwitch;
        this.cBiddingSwitch = cBiddingSwitch;
        this.cBiddingApiSwitch = cBiddingApiSwitch;
        this.cBiddingNativeSwitch = cBiddingNativeSwitch;
        this.cBiddingBannerSwitch = cBiddingBannerSwitch;
        this.cBiddingEstimateSwitch = cBiddingEstimateSwitch;
    }
}
