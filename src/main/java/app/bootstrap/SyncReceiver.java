/*
 * Reacts to two broadcast actions by running a throttled sync, which fetches remote config,
 * refreshes the ad token from the event sink's source and runs the sink's daily refresh; one
 * action also fetches the install referrer first.
 */
package app.bootstrap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ad.model.AccountInfo;

import app.dispatch.AdTokenRequest;

import app.strings.StringDecoder;

import app.settings.AnalyticsSync;
import app.settings.JsonEventParser;

public final class SyncReceiver extends BroadcastReceiver {

    /**
     * Zero at start, so the first syncIfDue call runs.
     */
    public long lastSyncTime = 0;
    public final long minSyncIntervalMs = 300000L; // 5 phút

    public final void syncIfDue() {
        // Math.abs means a clock set backwards still syncs once it is five minutes from the stamp;
        // last 1,000,000 and now 1,200,000 gives 200,000, below 300,000, so nothing runs.
        if (Math.abs(System.currentTimeMillis() - lastSyncTime) >= minSyncIntervalMs) {
            // The stamp is set before the fetches, so a failing fetch still holds off retries for
            // the whole interval.
            lastSyncTime = System.currentTimeMillis();
            AppInitializer.helper.getClass();
            IapSetup.getAppComponent().fetchRemoteConfig();
            AnalyticsSync eventSink = AppLocator.getAppComponent().eventSink;
            eventSink.getClass();
            new AdTokenRequest(eventSink.source).refreshToken(new JsonEventParser());
            AppLocator.getAppComponent().eventSink.refreshDaily();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;

        // Dispatch on the action's hash, then confirm with equals.
        int hashCode = action.hashCode();
        if (hashCode != -2128145023) {
            if (hashCode == -1454123155 && action.equals(StringDecoder.decode(""))) {
                AppInitializer.helper.getClass();
                AppLocator.getAppComponent().configLoader.fetchInstallReferrer();
                syncIfDue();
                AccountInfo accountInfo = IapSetup.getAppComponent().appConfig;
            }
        } else if (action.equals(StringDecoder.decode(""))) {
            syncIfDue();
            AppInitializer.helper.getClass();
            AccountInfo accountInfo2 = IapSetup.getAppComponent().appConfig;
        }
    }
}
