/*
 * Records when the app last came to the foreground and, while syncSessions is set, copies that
 * time to every tracked ad session. It is driven through the ForegroundListener callback. The
 * static block builds the singleton with a new ActivityStateTracker and a DataUtils clock.
 */
package app.webbridge;

import app.dialog.DataUtils;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import session.AdSession;
import sessionstate.AdSessionPublisher;

public final class ForegroundTimeTracker implements ForegroundListener {
    public static final ForegroundTimeTracker INSTANCE;
    public Date lastForegroundDate;
    public DataUtils clock;
    public boolean foregrounded;
    public boolean syncSessions;
    public ActivityStateTracker tracker;

    static {
        ActivityStateTracker iAppStateTracker = new ActivityStateTracker();
        ForegroundTimeTracker foregroundTimeTracker = new ForegroundTimeTracker();

        foregroundTimeTracker.clock = new DataUtils(26, (byte) 0);

        foregroundTimeTracker.tracker = iAppStateTracker;
        INSTANCE = foregroundTimeTracker;
    }

    // On entering the foreground, records the time and passes it to tracked sessions.
    @Override
    public final void onStateChanged(boolean z) {
        // Only a false-to-true transition counts, so repeated true calls leave the time alone. A
        // new date replaces the stored one only if it is later, so a clock that moves backwards
        // keeps the older time.
        if (!this.foregrounded && z) {
            this.clock.getClass();
            Date date = new Date();
            Date date2 = this.lastForegroundDate;
            if (date2 == null || date.after(date2)) {
                this.lastForegroundDate = date;
                if (this.syncSessions) {
                    Iterator it = Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.trackedSessions).iterator();
                    while (it.hasNext()) {
                        AdSession adSession = (AdSession) it.next();
                        AdSessionPublisher sessionPublisher = adSession.publisher;
                        Date date3 = this.lastForegroundDate;
                        // Each session receives its own clone of the date, so it cannot change the
                        // stored one.
                        sessionPublisher.setLastActivityDate(date3 != null ? (Date) date3.clone() : null);
                    }
                }
            }
        }
        // Stored after the check, so the next call compares against this state.
        this.foregrounded = z;
    }
}
