package app.chart;

/**
 * The value-optimisation thresholds stored with a Conversion row: the switch and the base, step
 * and last thresholds (columns vovoSwitch, vobaseThreshold, vostepThreshold, volastThreshold).
 */
public final class Thresholds {
    public final int eee;
    public final double EE;
    public final double O;
    public double LLL;

    public Thresholds(int vovoSwitch, double baseThreshold, double stepThreshold, double lastThreshold) {
        this.eee = vovoSwitch;
        this.EE = baseThreshold;
        this.O = stepThreshold;
        this.LLL = lastThreshold;
    }

    /** The names the ad revenue code reads them by (vo = value optimisation). */
    public int getVoSwitch() {
        return eee;
    }

    public double getBaseThreshold() {
        return EE;
    }

    public double getStepThreshold() {
        return O;
    }

    public double getLastThreshold() {
        return LLL;
    }

    /** The last threshold moves up as value is reported. */
    public void setLastThreshold(double lastThreshold) {
        this.LLL = lastThreshold;
    }
}
