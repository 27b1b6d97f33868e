/*
 * Singleton carrying one static flag shared across the process, false until set.
 */
package app.chart.util;

public final class Settings2 {
    public static final Settings2 INSTANCE = new Settings2();
    public static boolean enabled;
}
