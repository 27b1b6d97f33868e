/*
 * Keeps the last keyguard and device lock flags and tells the web view of every registered ad
 * session when the combined state flips between locked and unlocked.
 */
package app.webbridge;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

import session.AdSession;
import sessionstate.AdSessionPublisher;

public final class LockStateNotifier {
    public static final LockStateNotifier INSTANCE;
    public boolean deviceLocked;
    public boolean keyguardLocked;

    public WeakReference ownerRef;

    static {
        LockStateNotifier notifier = new LockStateNotifier();
        notifier.keyguardLocked = false;
        notifier.deviceLocked = false;
        INSTANCE = notifier;
    }

    // Notifies sessions only when the combined lock state differs from the stored one.
    public final void updateLockState(boolean z, boolean z2) {
        boolean z3 = true;
        // The combined state is the OR of the two flags. For example, stored (false, true) and new
        // (true, false) both count as locked, so nothing is sent even though both flags changed.
        // The new flags are stored before the early return.
        boolean z4 = !z ? z2 : true;
        boolean z5 = !this.keyguardLocked ? this.deviceLocked : true;
        this.keyguardLocked = z;
        this.deviceLocked = z2;
        if (z4 == z5) {
            return;
        }
        for (Iterator iterator = Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.adSessions).iterator(); iterator.hasNext();) {
            AdSession adSession = (AdSession) iterator.next();
            AdSessionPublisher sessionPublisher = adSession.publisher;
            // z3 starts true and becomes false only when both flags are false, which matches the
            // OR held in z4.
            if (!z2 && !z) {
                z3 = false;
            }

            if (sessionPublisher.webViewRef.get() != null) {

                String str = z3 ? "locked" : "unlocked";
                WebViewBridge.INSTANCE.callBridge(sessionPublisher.getWebView(), "setDeviceLockState", str);

            }
        }
    }
}
