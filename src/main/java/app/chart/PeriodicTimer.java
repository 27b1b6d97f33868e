/*
 * Holds a Timer slot, hour and day lengths in milliseconds, and the times of the last hourly and
 * daily checks, both set at construction. A shared value is created lazily.
 */
package app.chart;

import java.util.Timer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.bootstrap.ServiceFactory;
import app.strings.StringDecoder;

public final class PeriodicTimer {
    public Timer timer;

    public final long hourMillis;
    public long lastHourCheck;
    public final long dayMillis;
    public long lastDayCheck;
    /**
     * Built once, under a lock, from ServiceFactory(3).
     */
    public static final Lazy instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(3));

    public PeriodicTimer() {
        StringDecoder.decode("");
        // 3,600,000 is 60*60*1000 ms, one hour; 86,400,000 ms is 24 hours.
        this.hourMillis = 3600000L;
        this.dayMillis = 86400000L;
        this.lastHourCheck = System.currentTimeMillis();
        this.lastDayCheck = System.currentTimeMillis();
    }

}
