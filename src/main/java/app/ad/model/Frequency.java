package app.ad.model;

/** How often ads may show (cool-down, count and interval), embedded in AdRuleData. */
public final class Frequency {
    public final int cd;
    public final int number;
    public final int interval;

    public Frequency(int cd, int number, int interval) {
        this.cd = cd;
        this.number = number;
        this.interval = interval;
    }
}
