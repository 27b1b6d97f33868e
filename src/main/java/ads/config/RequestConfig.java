/*
 * Holds static process-wide settings and a single wFh instance that getClient creates on demand
 * and then shares.
 */
package ads.config;

import android.content.Context;

import com.bytedance.sdk.component.qPN.gX.wFh;

import java.util.concurrent.TimeUnit;

public abstract class RequestConfig {
    public static int version = 1;
    public static boolean initialized;
    public static Context appContext;
    public static String configName;
    public static wFh client;

    public static wFh getClient() {
        // Built only while client is null; later calls return the same object, with its three
        // 10000 ms settings.
        if (client == null) {
            wFh.gX builder = new wFh.gX("v_config");
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            client = builder.gX(10000L, timeUnit).qPN(10000L, timeUnit).
                    QEh(10000L, timeUnit).gX();
        }
        return client;
    }
}
