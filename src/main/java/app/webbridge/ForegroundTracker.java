/*
 * Singleton ActivityStateTracker whose hooks link the foreground flag to ad sessions. On each
 * change it sends setState with foregrounded or backgrounded through WebViewBridge to every
 * registered session. When an activity stops, a focused session view keeps the app counted as
 * foreground.
 */
package app.webbridge;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

import session.AdSession;
import sessionstate.AdSessionPublisher;

public final class ForegroundTracker extends ActivityStateTracker {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    @Override
    public final void onForegroundChanged(boolean z) {
        AdSessionRegistry adSessionRegistry = AdSessionRegistry.INSTANCE;
        Iterator it = Collections.unmodifiableCollection(adSessionRegistry.adSessions).iterator();

        while (it.hasNext()) {
            AdSession adSession = (AdSession) it.next();

            AdSessionPublisher sessionPublisher = adSession.publisher;
            // Sessions whose web view reference has been cleared are skipped, and an empty
            // registry sends nothing.
            if (sessionPublisher.webViewRef.get() != null) {
                String s = z ? "foregrounded" : "backgrounded";
                WebViewBridge.INSTANCE.callBridge(sessionPublisher.getWebView(), "setState", s, sessionPublisher.sessionId);
            }

        }
    }

    // True when any tracked session's view has window focus.
    @Override
    public final boolean isInForeground() {
        AdSessionRegistry adSessionRegistry = AdSessionRegistry.INSTANCE;
        Iterator it = Collections.unmodifiableCollection(adSessionRegistry.trackedSessions).iterator();
        while (it.hasNext()) {
            AdSession adSession = (AdSession) it.next();

            View view = (View) adSession.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
