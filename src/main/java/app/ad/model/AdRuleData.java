package app.ad.model;

/** The AdRuleData row: the ad switches per network group and the show frequency. */
public final class AdRuleData {
    public final long uid;
    public final long cdStartTime;
    public final AdSwitch adSwitch;
    public final AdSwitch adGoogleSwitch;
    public final AdSwitch adMetaSwitch;
    public final AdSwitch adOtherSwitch;
    public final Frequency frequency;

    public AdRuleData(long uid, long cdStartTime, AdSwitch adSwitch, AdSwitch adGoogleSwitch, AdSwitch adMetaSwitch, AdSwitch adOtherSwitch, Frequency frequency) {
        this.uid = uid;
        this.cdStartTime = cdStartTime;
        this.adSwitch = adSwitch;
        this.adGoogleSwitch = adGoogleSwitch;
        this.adMetaSwitch = adMetaSwitch;
        this.adOtherSwitch = adOtherSwitch;
        this.frequency = frequency;
    }
}
